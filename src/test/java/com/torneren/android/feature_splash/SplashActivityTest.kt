package com.torneren.android.feature_splash

import com.torneren.android.app.StartedScreens
import android.os.Looper
import android.view.View
import com.torneren.android.app.R
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.application.appconfig.AppConfigManagerImpl
import com.torneren.android.app.application.appconfig.ServedConfig
import com.torneren.android.app.application.appconfig.updateFromServerNow
import com.torneren.android.app.feature_sunset.SunsetActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 11: with a minimum version above this one, the splash opens the sunset screen, whose button opens the store page. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val screens = StartedScreens()

    @get:Rule
    val dir = TemporaryFolder()

    private val served by lazy { ServedConfig(dir.root) }

    @After
    fun stopKoinOfThisTest() {
        screens.close()
        served.close()
        stopKoin()
    }

    @Test
    fun unsupportedVersionOpensTheSunsetScreen() {
        served.serve("""{"platform_support":{"android_min":"99.0.0"}}""")
        served.pointApiHere()
        (KoinPlatform.getKoin().get<AppConfigManager>() as AppConfigManagerImpl).updateFromServerNow()

        val splash = screens.start(SplashActivity::class.java)
        val deadline = System.currentTimeMillis() + 10_000
        var next = shadowOf(splash).nextStartedActivity
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            next = shadowOf(splash).nextStartedActivity
        }
        assertEquals(SunsetActivity::class.java.name, next!!.component!!.className)
        assertTrue(splash.isFinishing)

        val sunset = screens.start(SunsetActivity::class.java, next)
        sunset.findViewById<View>(R.id.sunsetUpdateBt).performClick()
        assertEquals("https://play.google.com/store/apps/details?id=${sunset.packageName}", shadowOf(sunset).nextStartedActivity.dataString)
    }
}
