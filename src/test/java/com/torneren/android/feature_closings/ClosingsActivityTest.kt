/*
 * Starts the closings screen with Robolectric's activity controller after serving a closings JSON
 * with two institutions. It waits for the list to fill, then checks the row text, the tap that
 * expands a row and the search filter. The controller is kept in a field so teardown can pause the
 * screen and run 600 ms of looper time before the config and Koin are stopped.
 */
package com.torneren.android.feature_closings

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.torneren.android.app.R
import com.torneren.android.app.application.appconfig.ServedConfig
import com.torneren.android.feature_closings.ui.ClosingsActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The closings screen opened by intent: rows from the served closings, filtered by the search box, expanded by a tap. */
@RunWith(RobolectricTestRunner::class)
class ClosingsActivityTest {
    @get:Rule
    val dir = TemporaryFolder()

    private val served by lazy { ServedConfig(dir.root) }

    /**
     * Null when a test fails before the screen is built, which is why teardown pauses it only
     * through a safe call.
     */
    private var screen: ActivityController<ClosingsActivity>? = null

    @After
    fun stopKoinOfThisTest() {
        // The screen goes to the background, so the next test's app starts in the foreground anew.
        screen?.pause()
        // Runs the tasks the pause posts up to 600 ms ahead, so they finish before Koin stops.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        served.close()
        stopKoin()
    }

    @Test
    fun servedClosingsAreListedAndFilteredByTheQuery() {
        served.serve("""{"default_zipcode":"10001"}""")
        served.pointApiHere()
        File(dir.root, "station/closings").writeText(
            """{"institutions":[{"name":"Lincoln Elementary","status":"Closed"},{"name":"Oak Hill Library","status":"Opens at 10"}]}"""
        )
        // setup() takes the activity through create, start and resume.
        val activity = Robolectric.buildActivity(ClosingsActivity::class.java).setup().also { screen = it }.get()
        val list = activity.findViewById<LinearLayout>(R.id.closingsList)
        val text = { row: Int, id: Int -> list.getChildAt(row).findViewById<TextView>(id).text.toString() }
        // The detail text is read even while it is GONE, so each entry pairs a name with its
        // status.
        val rows = { (0 until list.childCount).map { "${text(it, R.id.institutionNameTV)}: ${text(it, R.id.institutionDetailTV)}" } }
        val deadline = System.currentTimeMillis() + 5_000
        // Same polling as in the other tests: the main looper runs and the thread sleeps 10 ms
        // until a row appears or 5 s pass.
        while (list.childCount == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf("Lincoln Elementary: Closed", "Oak Hill Library: Opens at 10"), rows())

        // A tap on a row shows its detail, a second one hides it.
        val detail = list.getChildAt(0).findViewById<View>(R.id.institutionDetailTV)
        assertEquals(View.GONE, detail.visibility)
        list.getChildAt(0).performClick()
        assertEquals(View.VISIBLE, detail.visibility)
        list.getChildAt(0).performClick()
        assertEquals(View.GONE, detail.visibility)

        // "LIBRARY" still matches "Oak Hill Library", so the filter ignores case. rows() is read
        // without idling, so the filter has to apply as soon as the text is set.
        activity.findViewById<EditText>(R.id.closingsSearchET).setText("LIBRARY")
        assertEquals(listOf("Oak Hill Library: Opens at 10"), rows())
    }
}
