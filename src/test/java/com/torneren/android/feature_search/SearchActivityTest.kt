/*
 * Runs the search activity against config and content served from the test's temporary folder.
 * ServedConfig serves a minimal config and points the API at that folder, and the file
 * station/search becomes the search response. The test types a query, taps search and waits for
 * the results list to fill, then checks the titles in response order. It then taps the second hit
 * and expects a view intent for its URL, also recorded as the view model's clicked item.
 */
package com.torneren.android.feature_search

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.torneren.android.app.R
import com.torneren.android.app.application.appconfig.ServedConfig
import com.torneren.android.feature_search.ui.SearchActivity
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

/** The search screen: hits served by the content API, and a click on one opening it. */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    @get:Rule
    val dir = TemporaryFolder()

    /**
     * Lazy, because the TemporaryFolder rule creates its folder only after the class is
     * constructed, and reading dir.root earlier throws.
     */
    private val served by lazy { ServedConfig(dir.root) }

    private var screen: ActivityController<SearchActivity>? = null

    @After
    fun stopKoinOfThisTest() {
        // The screen goes to the background, so the next test's app starts in the foreground anew.
        screen?.pause()
        // Lets main-looper work that falls due in the next 600 ms run while Koin is still up,
        // before stopKoin below.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        stopKoin()
        served.close()
    }

    @Test
    fun hitsAreListedAndAClickOpensTheHit() {
        served.serve("""{"default_zipcode":"10001"}""")
        served.pointApiHere()
        File(dir.root, "station/search").writeText(
            """{"hits":[{"title":"Snow totals","url":"https://news.test/snow"},{"title":"School delays","url":"https://news.test/delays"}]}"""
        )
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().also { screen = it }.get()
        activity.findViewById<EditText>(R.id.searchET).setText("snow")
        activity.findViewById<TextView>(R.id.searchButton).performClick()
        val list = activity.findViewById<LinearLayout>(R.id.searchResultsList)
        val deadline = System.currentTimeMillis() + 5_000
        // The results arrive asynchronously, so the loop alternates idling the main looper with
        // short sleeps. After 5 s it gives up, and the assertion then reports an empty list.
        while (list.childCount == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf("Snow totals", "School delays"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })

        list.getChildAt(1).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://news.test/delays", opened.dataString)
        assertEquals("https://news.test/delays", activity.viewModel.clickedItem?.url)
    }
}
