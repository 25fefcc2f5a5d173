/*
 * Checks when the LocationDisclaimerManager opens LocationDisclaimerActivity as screens are
 * resumed in turn. After each step, the started activities recorded on the application shadow are
 * drained to count disclaimers. The tests show it needs location permission and skips the splash
 * screen. It shows at most once per foreground session, and compares the accepted version with the
 * config's only again after an app config update event.
 */
package com.torneren.android.app.utils.location

import android.Manifest
import android.app.Activity
import com.torneren.android.app.application.Application
import com.torneren.android.app.support.events.AppConfigUpdatedEvent
import com.torneren.android.app.support.events.postStickyEvent
import com.torneren.android.feature_article_details.ui.ArticleDetailActivity
import com.torneren.android.feature_location_disclaimer.ui.LocationDisclaimerActivity
import com.torneren.android.feature_splash.SplashActivity
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/**
 * Job 4: the app's LocationDisclaimerManager shows the disclaimer again when the app config asks
 * for a newer version than the user accepted (the baked config asks for version 1).
 */
@RunWith(RobolectricTestRunner::class)
class LocationDisclaimerManagerTest {
    /** Leaves the foreground first: the background event's subscribers need Koin. */
    @After
    fun stopKoinOfThisTest() {
        background()
        stopKoin()
    }

    private val app = RuntimeEnvironment.getApplication() as Application
    private val koin get() = KoinPlatform.getKoin()
    /**
     * Any activity type, since the tests move between the splash and detail screens.
     */
    private var screen: ActivityController<out Activity>? = null

    private fun grantLocation() = shadowOf(app).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /** Pauses the current screen and resumes [type], as when moving between screens. */
    private fun show(type: Class<out Activity>) {
        // The old screen is paused just before the next resumes, within the 500 ms grace, so the
        // app stays in the foreground.
        screen?.pause()
        screen = Robolectric.buildActivity(type).setup()
        ShadowLooper.idleMainLooper()
    }

    private fun background() {
        screen?.pause()
        screen = null
        // Idling past the 500 ms grace makes Foreground post the background event.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
    }

    /** How many disclaimer screens were started since the last call. */
    private fun disclaimersStarted(): Int {
        var count = 0
        while (true) {
            // nextStartedActivity removes each intent it returns, so the queue is drained and the
            // next call counts only new starts.
            val intent = shadowOf(app).nextStartedActivity ?: return count
            // Other started activities are consumed but not counted.
            if (intent.component?.className == LocationDisclaimerActivity::class.java.name) count++
        }
    }

    @Test
    fun outdatedDisclaimerIsShownOncePerForegroundSession() {
        grantLocation()
        show(SplashActivity::class.java)
        assertEquals("not over the splash screen", 0, disclaimersStarted())
        show(ArticleDetailActivity::class.java)
        assertEquals(1, disclaimersStarted())
        show(ArticleDetailActivity::class.java)
        assertEquals("once per session", 0, disclaimersStarted())

        background()
        // A new foreground session shows the outdated disclaimer again.
        show(ArticleDetailActivity::class.java)
        assertEquals("again after the background", 1, disclaimersStarted())
    }

    @Test
    fun disclaimerWaitsForPermissionAndStopsOnceAccepted() {
        show(ArticleDetailActivity::class.java)
        assertEquals("no location permission yet", 0, disclaimersStarted())
        grantLocation()
        show(ArticleDetailActivity::class.java)
        assertEquals(1, disclaimersStarted())

        // Accepting version 1 and then posting a config update makes the accepted version current,
        // so nothing is shown.
        koin.get<ILocationDisclaimerManager>().onUserAcceptedLocationDisclaimer(1)
        app.postStickyEvent(AppConfigUpdatedEvent(app.appConfig!!))
        show(ArticleDetailActivity::class.java)
        assertEquals("accepted version is current", 0, disclaimersStarted())

        // Lowering the accepted version is not re-checked by itself; only the next sticky config
        // event triggers a new check.
        koin.get<ILocationDisclaimerManager>().onUserAcceptedLocationDisclaimer(0)
        show(ArticleDetailActivity::class.java)
        assertEquals("checked once until the config changes", 0, disclaimersStarted())
        app.postStickyEvent(AppConfigUpdatedEvent(app.appConfig!!))
        show(ArticleDetailActivity::class.java)
        assertEquals("config update checks again", 1, disclaimersStarted())
    }
}
