/*
 * Runs the location search activity against two local servers in separate subfolders of one
 * temporary folder. One serves the app config, whose zippy_url names the other, and that second
 * server answers place searches from v1/search. The first test searches for a city, waits for the
 * places list, and checks the single request made and the rows in response order. It then taps a
 * row and expects that row's zip to become the user location and the screen to close. The second
 * test only checks how accessibility reads the search field.
 */
package com.torneren.android.feature_search_location

import android.os.Looper
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.hearst.magnumapi.server.LocalJsonServer
import com.torneren.android.app.R
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.application.appconfig.AppConfigManagerImpl
import com.torneren.android.app.application.appconfig.ServedConfig
import com.torneren.android.app.application.appconfig.updateFromServerNow
import com.torneren.android.app.utils.location.IActiveZipTracker
import com.torneren.android.feature_search_location.ui.SearchLocationActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The location search screen: a search at the configured zippy URL, then a click on a found place; its field read as a search with autocomplete (SwitchLambda 24). */
@RunWith(RobolectricTestRunner::class)
class SearchLocationActivityTest {
    @get:Rule
    val dir = TemporaryFolder()

    /**
     * Separate subfolders keep the config server's files apart from the place server's, and lazy
     * creation waits until the rule has made the folder.
     */
    private val served by lazy { ServedConfig(dir.newFolder("content")) }
    private val zippy by lazy { LocalJsonServer(File(dir.root, "zippy").apply { mkdirs() }) }

    private var screen: ActivityController<SearchLocationActivity>? = null

    @After
    fun stopKoinOfThisTest() {
        // The screen goes to the background, so the next test's app starts in the foreground anew.
        screen?.pause()
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        stopKoin()
        served.close()
        zippy.close()
    }

    @Test
    fun searchListsThePlacesFoundAndAClickMakesOneTheUserLocation() {
        // The configured place URL ends in /v1/, so a search resolves to this file; its parent
        // directories must exist before writing.
        File(dir.root, "zippy/v1/search").apply { parentFile.mkdirs() }.writeText(
            """[{"zip":"62701","city":"Springfield, IL"},{"zip":"65801","city":"Springfield, MO"}]"""
        )
        served.serve("""{"default_zipcode":"10001","zippy_url":"http://127.0.0.1:${zippy.port}/v1/"}""")
        served.pointApiHere()
        // The config is loaded from the server before the screen starts, so the activity already
        // sees the zippy URL.
        val koin = KoinPlatform.getKoin()
        (koin.get<AppConfigManager>() as AppConfigManagerImpl).updateFromServerNow()

        val controller = Robolectric.buildActivity(SearchLocationActivity::class.java).setup().also { screen = it }
        val activity = controller.get()
        activity.findViewById<EditText>(R.id.searchLocationET).setText("Springfield")
        activity.findViewById<TextView>(R.id.searchLocationButton).performClick()
        val list = activity.findViewById<LinearLayout>(R.id.locationsList)
        val deadline = System.currentTimeMillis() + 5_000
        while (list.childCount == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf("Springfield, IL", "Springfield, MO"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
        // single() also fails unless exactly one request reached the place server, and its query
        // must carry the typed text.
        assertEquals("/v1/search", zippy.requests.single().path)
        assertEquals("q=Springfield", zippy.requests.single().query)

        list.getChildAt(1).performClick()
        // The second row is Springfield, MO, so its zip 65801, not 62701, must be stored.
        assertEquals("65801", koin.get<IActiveZipTracker>().userLocationZip)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theSearchFieldIsReadAsASearchWithAutocomplete() {
        val activity = Robolectric.buildActivity(SearchLocationActivity::class.java).setup().also { screen = it }.get()
        val info = activity.findViewById<EditText>(R.id.searchLocationET).createAccessibilityNodeInfo()
        assertEquals("Search, has autocomplete", info.text.toString())
    }
}
