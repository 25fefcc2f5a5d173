package com.torneren.android.feature_splash

import com.torneren.android.app.StartedScreens
import android.app.Activity
import android.os.Looper
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.torneren.android.app.drawer.MainDrawerActivity
import com.torneren.android.feature_app_update.platform.AppUpdateHelper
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 11: with a minimum version above this one, the splash opens the sunset screen, whose button opens the store page.
 * Issue 22 item 4: a supported version opens the main screen, or first offers the Play Store's update (whose answer then opens it).
 */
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
        val next = waitUntil { shadowOf(splash).nextStartedActivity }
        assertEquals(SunsetActivity::class.java.name, next!!.component!!.className)
        assertTrue(splash.isFinishing)

        val sunset = screens.start(SunsetActivity::class.java, next)
        sunset.findViewById<View>(R.id.sunsetUpdateBt).performClick()
        assertEquals("https://play.google.com/store/apps/details?id=${sunset.packageName}", shadowOf(sunset).nextStartedActivity.dataString)
    }

    @Test
    fun splashOffersAnUpdateOnceItIsOutLongEnoughElseOpensTheMainScreen() {
        served.serve("""{"platform_support":{"android_min":"1.0.0","android_update_days":3}}""")
        served.pointApiHere()
        (KoinPlatform.getKoin().get<AppConfigManager>() as AppConfigManagerImpl).updateFromServerNow()
        val app = RuntimeEnvironment.getApplication()

        // The Play Store has an update out for 2 days, fewer than the config's 3: the main screen opens.
        val store = FakeAppUpdateManager(app).apply { setUpdateAvailable(5081800); setClientVersionStalenessDays(2) }
        loadKoinModules(module { single<AppUpdateManager> { store }; single { AppUpdateHelper(app, store) } })
        fun splashOpens(): String? = screens.start(SplashActivity::class.java).let { splash ->
            waitUntil { shadowOf(splash).nextStartedActivity }?.component?.className
        }
        assertEquals(MainDrawerActivity::class.java.name, splashOpens())

        // Out for 4 days: the splash stays and runs the update flow; the next start opens the main screen.
        store.setClientVersionStalenessDays(4)
        val splash = screens.start(SplashActivity::class.java)
        assertEquals(true, waitUntil { store.isConfirmationDialogVisible.takeIf { it } })
        assertFalse(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
        // The flow's answer comes back (here a cancel): the splash goes on to the main screen.
        shadowOf(splash).callOnActivityResult(SplashActivity.UPDATE_REQUEST_CODE, Activity.RESULT_CANCELED, null)
        assertEquals(MainDrawerActivity::class.java.name, shadowOf(splash).nextStartedActivity?.component?.className)
        assertTrue(splash.isFinishing)
        assertEquals(MainDrawerActivity::class.java.name, splashOpens())
    }

    private fun <T> waitUntil(value: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 10_000
        var next = value()
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            next = value()
        }
        return next
    }
}
