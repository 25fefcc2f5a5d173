/*
 * Drives UtilityMapActivity under Robolectric against a LocalJsonServer that serves files from a
 * temporary folder. serve writes the JSON, start points UtilityMapService at the server and opens
 * the cooling category, and waitUntil pumps the main looper until the fetch and the drawing
 * finish. @After undoes each shared change, so the tests stay independent.
 */
package com.torneren.android.app.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.hearst.magnumapi.server.LocalJsonServer
import com.hearst.utilitymap.data.UtilityMapService
import com.torneren.android.app.R
import com.torneren.android.app.StartedScreens
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapItem
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The utility map screen: its map marks the items the utility map service serves for the picked category; a marker tap picks
 * its item (SwitchingFunction1 6); a drag of the map runs CallbackAdapter's camera-move branch; the location button without
 * location access offers the app's system settings (DialogClickListener 2).
 */
@RunWith(RobolectricTestRunner::class)
class UtilityMapActivityTest {
    /**
     * A fresh folder for each test, deleted after it; its root is the directory LocalJsonServer
     * serves.
     */
    @get:Rule
    val dir = TemporaryFolder()

    private val screens = StartedScreens()
    /**
     * Lazy because the rule's folder root can only be read once the rule has created it, which
     * happens after field initialisation.
     */
    private val server by lazy { LocalJsonServer(dir.root) }
    private val defaultUrl = UtilityMapService.baseUrl

    @After
    fun stopKoinOfThisTest() {
        // Screens are closed before stopKoin, so their teardown still runs with this test's Koin
        // in place.
        screens.close()
        stopKoin()
        UtilityMapService.baseUrl = defaultUrl
        server.close()
    }

    /**
     * The file's path under the root matches the request path the screen sends (asserted below),
     * so the server answers with this JSON.
     */
    private fun serve(json: String) = File(dir.root, "vicini/query-handler").apply { parentFile.mkdirs() }.writeText(json)

    private fun start(): UtilityMapActivity {
        UtilityMapService.baseUrl = "http://127.0.0.1:${server.port}/vicini/"
        val intent = Intent(RuntimeEnvironment.getApplication(), UtilityMapActivity::class.java).putExtra(UtilityMapActivity.EXTRA_ID, "cooling")
        return screens.start(UtilityMapActivity::class.java, intent)
    }

    private fun waitUntil(done: () -> Boolean) {
        // Polls for up to five seconds and returns quietly on timeout, which leaves the failure to
        // the assertions that follow; the short sleep gives work off the main thread time to
        // progress.
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun startWithMarkers(): GoogleMap {
        serve("""{"data":{"items":[
            {"id":7,"title":"Cooling center","latitude":41.88,"longitude":-87.63,"category":{"name":"Cooling","icon":"cooling"}},
            {"id":8,"title":"Library","latitude":41.9,"longitude":-87.6,"category":{"name":"Cooling","icon":"cooling"}}]}}""")
        val holder = start().utilityMapViewHolder
        // Waits for the icons as well as both markers, so later checks compare against icons that
        // are already set.
        waitUntil { holder.map?.drawnMarkers?.size == 2 && holder.map!!.drawnMarkers.all { it.icon != null } }
        return holder.map!!
    }

    @Test
    fun mapReadyShowsMarkersOfTheServedItems() {
        val map = startWithMarkers()

        assertEquals(listOf("Cooling center", "Library"), map.drawnMarkers.map { it.title })
        assertEquals(listOf(7, 8), map.drawnMarkers.map { (it.tag as UtilityMapItem).contentId })
        assertTrue(map.drawnMarkers.all { it.zIndex == 0f && it.anchorV == 0.5f })
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.mapType)
        // single fails unless exactly one request reached the server.
        val request = server.requests.single()
        assertEquals("/vicini/query-handler", request.path)
        assertTrue(request.query, request.query!!.contains("category=cooling"))
    }

    @Test
    fun markerClickMakesItsMarkerActiveAndThePreviousOneInactive() {
        val map = startWithMarkers()
        val (first, second) = map.drawnMarkers
        // Kept to check that deselecting the first marker gives back this same icon object.
        val inactiveIcon = first.icon!!

        assertTrue(map.tapMarker(first))
        waitUntil { first.zIndex == 1f }
        assertEquals(1f, first.zIndex)
        assertTrue(first.icon!!.bitmap.width > inactiveIcon.bitmap.width)

        map.tapMarker(second)
        waitUntil { second.zIndex == 1f && first.zIndex == 0f }
        assertEquals(0f, first.zIndex)
        assertSame(inactiveIcon, first.icon)
    }

    @Test
    fun failedItemFetchIsReportedAndMarksNothing() {
        // No JSON is served here, so the fetch fails; its warning goes to standard output, which
        // is captured so the message can be found.
        val out = ByteArrayOutputStream()
        val stdout = System.out
        System.setOut(PrintStream(out, true))
        try {
            val activity = start()
            waitUntil { out.toString().contains("tried to fetch map items for utility map, but failed.") }
            assertNotNull(activity.utilityMapViewHolder.map)
            assertTrue(activity.utilityMapViewHolder.map!!.drawnMarkers.isEmpty())
        } finally {
            // Restored in finally, so a failed assertion does not leave later tests writing into
            // the buffer.
            System.setOut(stdout)
        }
        assertTrue(out.toString(), out.toString().contains("W: tried to fetch map items for utility map, but failed."))
        // The failed fetch is not retried within the wait.
        assertEquals(1, server.requests.size)
    }

    @Test
    fun draggingTheMapShowsTheSearchButtonAndResetsTheLocationIcon() {
        val holder = start().utilityMapViewHolder
        waitUntil { holder.map != null }
        assertEquals(null, holder.binding.utilityMapLocationButton.icon)

        holder.map!!.dragByUser()

        assertTrue(holder.currentMapState.showSearchButton)
        assertFalse(holder.currentMapState.isCameraAtUserLocation)
        assertNotNull(holder.binding.utilityMapLocationButton.icon)
    }

    @Test
    fun locationButtonWithoutLocationAccessOffersTheAppSettings() {
        val activity = start()
        // This test grants no location permission, so the click shows an alert dialog.
        activity.findViewById<View>(R.id.utilityMapLocationButton).performClick()

        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idles the main looper so the activity start posted by the click is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.action)
        assertEquals("package:${activity.packageName}", opened.dataString)
    }
}
