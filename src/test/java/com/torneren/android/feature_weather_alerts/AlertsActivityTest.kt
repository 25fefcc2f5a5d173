/*
 * Opens the alerts activity with the weather API's base URL pointed at a local JSON server, where
 * the file weather/alerts/<zip> for the active zip is the alerts response. The first test starts
 * with no such file, so the load fails and the error view shows. It then writes the file and taps
 * the error view, which must list both headlines and hide the error view again. The second test
 * taps a row twice to show and then hide its description.
 */
package com.torneren.android.feature_weather_alerts

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.hearst.magnumapi.network.dewy.DewyApi
import com.hearst.magnumapi.server.LocalJsonServer
import com.torneren.android.app.R
import com.torneren.android.app.utils.location.IActiveZipTracker
import com.torneren.android.feature_weather_alerts.ui.AlertsActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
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

/** The weather alerts screen opened by intent, reading the active zip's alerts from the weather server. */
@RunWith(RobolectricTestRunner::class)
class AlertsActivityTest {
    @get:Rule
    val dir = TemporaryFolder()

    private val server by lazy { LocalJsonServer(dir.root) }
    private val defaultBaseUrl = DewyApi.baseUrl

    private var screen: ActivityController<AlertsActivity>? = null

    @After
    fun stopKoinOfThisTest() {
        // The screen goes to the background, so the next test's app starts in the foreground anew.
        screen?.pause()
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        DewyApi.baseUrl = defaultBaseUrl
        server.close()
        stopKoin()
    }

    /**
     * Idles the main looper between short sleeps until done holds or 5 s pass. On timeout it
     * returns silently, leaving the assertion after it to fail.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun failedLoadShowsTheErrorViewWhoseRetryListsTheAlerts() {
        DewyApi.baseUrl = "http://127.0.0.1:${server.port}/weather/"
        // The file path must match the zip the screen asks for, so it is taken from the same
        // tracker.
        val zip = KoinPlatform.getKoin().get<IActiveZipTracker>().currentZip
        val activity = Robolectric.buildActivity(AlertsActivity::class.java).setup().also { screen = it }.get()
        val errorView = activity.findViewById<View>(R.id.alertsErrorView)
        idleUntil { errorView.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, errorView.visibility)

        File(dir.root, "weather/alerts/$zip").apply { parentFile.mkdirs() }.writeText(
            """{"alerts":[{"headline":"Flood Watch","description":"Until 6 PM"},{"headline":"Wind Advisory"}]}"""
        )
        // The tap on the error view is the retry; the file now exists, so the second load
        // succeeds.
        errorView.performClick()
        val list = activity.findViewById<LinearLayout>(R.id.alertsList)
        idleUntil { list.childCount > 0 }
        assertEquals(listOf("Flood Watch", "Wind Advisory"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
        assertEquals(View.GONE, errorView.visibility)
    }

    @Test
    fun aTapOnAnAlertRowExpandsAndCollapsesIt() {
        DewyApi.baseUrl = "http://127.0.0.1:${server.port}/weather/"
        val zip = KoinPlatform.getKoin().get<IActiveZipTracker>().currentZip
        File(dir.root, "weather/alerts/$zip").apply { parentFile.mkdirs() }.writeText(
            """{"alerts":[{"headline":"Flood Watch","description":"Until 6 PM"}]}"""
        )
        val activity = Robolectric.buildActivity(AlertsActivity::class.java).setup().also { screen = it }.get()
        val list = activity.findViewById<LinearLayout>(R.id.alertsList)
        idleUntil { list.childCount > 0 }
        val row = list.getChildAt(0) as TextView

        row.performClick()
        // Expanded, the row shows the headline and description joined by a newline, and a second
        // tap restores the headline alone.
        assertEquals("Flood Watch\nUntil 6 PM", row.text.toString())
        row.performClick()
        assertEquals("Flood Watch", row.text.toString())
    }
}
