package com.torneren.android.feature_nowcast

import android.view.View
import android.widget.TextView
import android.widget.VideoView
import com.torneren.android.app.R
import com.torneren.android.app.StartedScreens
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.application.appconfig.AppConfigManagerImpl
import com.torneren.android.app.application.appconfig.ServedConfig
import com.torneren.android.app.application.appconfig.updateFromServerNow
import com.torneren.android.feature_nowcast.ui.NowcastActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The nowcast screen with the nowcast the served config names: live now, or live in a second. */
@RunWith(RobolectricTestRunner::class)
class NowcastActivityTest {
    @get:Rule
    val dir = TemporaryFolder()

    private val served by lazy { ServedConfig(dir.root) }
    private val screens = StartedScreens()

    @After
    fun stopKoinOfThisTest() {
        screens.close()
        served.close()
        stopKoin()
    }

    /** Serves a config whose nowcast starts [startsInSeconds] from now (timed once the Api reaches the server) and loads it. */
    private fun serveNowcast(startsInSeconds: Long) {
        val config = { start: Long -> """{"default_zipcode":"10001","nowcast_live_url":"https://stream.test/live.m3u8","nowcast_next_live_start":$start}""" }
        served.serve(config(0))
        served.pointApiHere()
        served.serve(config(System.currentTimeMillis() / 1000 + startsInSeconds))
        (KoinPlatform.getKoin().get<AppConfigManager>() as AppConfigManagerImpl).updateFromServerNow()
    }

    private fun NowcastActivity.playing() = shadowOf(findViewById<VideoView>(R.id.nowcastVideoView)).videoURIString

    /** Two steps: a live nowcast plays its stream; then one starting in 5 s counts down to its start and plays (the screen's second start is quick, so the countdown is timed there). */
    @Test
    fun liveNowcastPlaysAndACountdownTicksToTheStartThenPlays() {
        serveNowcast(startsInSeconds = -60)
        val live = screens.start(NowcastActivity::class.java)
        assertEquals("https://stream.test/live.m3u8", live.playing())
        assertEquals(View.GONE, live.findViewById<View>(R.id.nowcastCountdownTV).visibility)

        serveNowcast(startsInSeconds = 5)
        val activity = screens.start(NowcastActivity::class.java)
        val countdown = activity.findViewById<TextView>(R.id.nowcastCountdownTV)
        assertTrue(countdown.text.toString(), countdown.text.matches(Regex("Live in 0:0[1-5]")))
        assertNull(activity.playing())

        val deadline = System.currentTimeMillis() + 10_000
        while (activity.playing() == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals("Live in 0:01", countdown.text.toString())
        assertEquals("https://stream.test/live.m3u8", activity.playing())
    }
}
