/*
 * Checks what the app hands to Firebase Analytics by reading back the FirebaseAnalytics instance's
 * loggedEvents and userProperties after each call. Most tests take FirebaseAnalyticsManager or the
 * user-properties classes from the Koin context the Application starts. Each then makes one call
 * and compares the last logged event's name and Bundle with expected strings. Event parameters are
 * built from three sources: the common values (platform, app_name, market_name), the navigation
 * context and other fields of a Meta, and the event's own Bundle, which wins on clashes. Absent or
 * empty values are left out, while missing sections read "undefined".
 */
package com.torneren.android.app.ads_analytics

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.hearst.magnumapi.network.model.data.Meta
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsManager
import com.torneren.android.app.ads_analytics.firebase.FirebaseEvent
import com.torneren.android.app.ads_analytics.firebase.FirebaseUserPropertiesManager
import com.torneren.android.app.application.Application
import com.torneren.android.app.utils.preferences.FirebaseUserPropertiesPreferences
import com.torneren.android.feature_splash.SplashActivity
import kotlinx.coroutines.runBlocking
import net.sydalor.android.startup.initializeUserProperties
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Events and user properties the app hands to Firebase Analytics (read back from its stand-in). */
@RunWith(RobolectricTestRunner::class)
class FirebaseAnalyticsTest {
    /**
     * Robolectric builds a new Application for each test, and that Application starts Koin again,
     * so the previous context is stopped after every test.
     */
    @After
    fun stopKoinOfThisTest() = stopKoin()

    private val app = RuntimeEnvironment.getApplication()
    private val analytics = FirebaseAnalytics.getInstance(app)
    /**
     * A getter, so the manager is looked up in the Koin context of the running test each time it
     * is used.
     */
    private val manager get() = KoinPlatform.getKoin().get<FirebaseAnalyticsManager>()

    /**
     * Fails with NoSuchElementException when nothing was logged, and the !! fails when the last
     * event had no Bundle.
     */
    private fun lastEvent(): Pair<String, Bundle> = analytics.loggedEvents.last().let { it.first to it.second!! }
    /**
     * Maps each key to getString, so a value that is not a String shows up as null and makes the
     * map comparison fail.
     */
    private fun Bundle.strings() = keySet().associateWith { getString(it) }

    @Test
    fun screenViewCarriesCommonAndContentDimensions() {
        val meta = Meta(arrayOf("news", "local"), "chicago-bears%2Cnfl", "wesh.com", "2024-05-01")
        // Media type "article" is expected upper-cased as "ARTICLE", and the "%2C" in the
        // collections string is expected decoded to a comma.
        manager.sendScreenView(meta, "home", "article", "96a2")

        val (name, params) = lastEvent()
        assertEquals("screen_view", name)
        val timestamp = params.getString("timestamp")!!
        // The timestamp depends on the clock, so only its shape is checked (date, "T", time to the
        // second), and the value read here is reused in the map below.
        assertTrue(timestamp, timestamp.matches(Regex("""\d{4}-\d\d-\d\dT\d\d:\d\d:\d\d""")))
        // The two context entries ["news", "local"] fill section_name and subsection_name, and
        // collections_primary stays "undefined".
        assertEquals(
            mapOf(
                "platform" to "App", "app_name" to "Weather", "market_name" to "WESH",
                "screen_name" to "home", "media_type" to "ARTICLE", "content_id" to "96a2",
                "timestamp" to timestamp, "source_site" to "wesh.com", "publish_date" to "2024-05-01",
                "collections_primary" to "undefined", "section_name" to "news", "subsection_name" to "local",
                "collections_all" to "chicago-bears,nfl",
            ),
            params.strings(),
        )
    }

    @Test
    fun navContextIsReadRightAligned() {
        // Sends a banner refresh that carries only the given navigation context and returns the
        // section values in the order primary, section, subsection.
        fun sections(context: Array<String>?): List<String?> {
            manager.sendBannerRefreshEvent(Meta(context), "home", null, null)
            val (name, params) = lastEvent()
            assertEquals("banner_refresh", name)
            return listOf("collections_primary", "section_name", "subsection_name").map { params.getString(it) }
        }
        assertEquals(listOf("top", "news", "local"), sections(arrayOf("top", "news", "local")))
        // Entries are matched from the right: three entries fill all slots in order, one entry
        // lands in subsection, and four entries or null give "undefined" everywhere.
        assertEquals(listOf("undefined", "undefined", "local"), sections(arrayOf("local")))
        assertEquals(listOf("undefined", "undefined", "undefined"), sections(arrayOf("a", "b", "c", "d")))
        assertEquals(listOf("undefined", "undefined", "undefined"), sections(null))
    }

    @Test
    fun missingOrEmptyValuesAreLeftOut() {
        // The empty collections string, the null media type and the empty content id are all
        // dropped; source_site and publish_date are absent because this Meta carries neither.
        manager.sendScreenView(Meta(all_collections = ""), "home", null, "")
        val params = lastEvent().second
        listOf("media_type", "content_id", "source_site", "publish_date", "collections_all").forEach {
            assertFalse(it, params.containsKey(it))
        }

        // With no Meta the section fields still appear as "undefined", but collections_all is left
        // out rather than filled.
        manager.sendVideoEvent(FirebaseEvent.VideoPlayerPaused(null), null)
        val (name, video) = lastEvent()
        assertEquals("video_pause", name)
        assertEquals("undefined", video.getString("section_name"))
        assertFalse(video.containsKey("collections_all"))
    }

    @Test
    fun eventOwnParamsWinOverCommonValues() {
        // The event's own "platform" value "Widget" replaces the common "App", and app_name and
        // market_name are still added.
        manager.sendEvent(FirebaseEvent.UserInteractedWithAlertIcon(bundleOf("platform" to "Widget", "event_action" to "Alert Icon")))
        assertEquals(
            mapOf("platform" to "Widget", "app_name" to "Weather", "market_name" to "WESH", "event_action" to "Alert Icon"),
            lastEvent().second.strings(),
        )

        // An event with no Bundle of its own carries exactly the three common keys.
        manager.sendEvent(FirebaseEvent.UserEnabledLocationServicesOnboarding())
        assertEquals("locserv_true", lastEvent().first)
        assertEquals(setOf("platform", "app_name", "market_name"), lastEvent().second.keySet())

        // The video event's own market_name "X" beats the common value, and its single context
        // entry lands in subsection_name.
        manager.sendVideoEvent(FirebaseEvent.VideoContentCompleted(bundleOf("video_name" to "Forecast", "market_name" to "X")), Meta(arrayOf("weather")))
        val (name, video) = lastEvent()
        assertEquals("video_play_q4", name)
        assertEquals("Forecast", video.getString("video_name"))
        assertEquals("X", video.getString("market_name"))
        assertEquals("weather", video.getString("subsection_name"))
    }

    @Test
    fun foregroundSetsPushAndLocationPropertiesFromThePermissions() {
        fun foreground() {
            // setup resumes the splash screen; pausing and then idling 600 ms lets the 500 ms
            // background wait finish before the next foreground.
            val activity = Robolectric.buildActivity(SplashActivity::class.java).setup()
            ShadowLooper.idleMainLooper()
            activity.pause()
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        }
        // Notifications are not touched here, so enabled_push reads "y" because the notification
        // manager starts out enabled.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        foreground()
        assertEquals("y", analytics.userProperties["enabled_push"])
        assertEquals("y", analytics.userProperties["enabled_loc"])

        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Both location permissions are denied and notifications disabled before the second
        // foreground, so both properties flip to "n".
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        foreground()
        assertEquals("n", analytics.userProperties["enabled_push"])
        assertEquals("n", analytics.userProperties["enabled_loc"])
    }

    @Test
    fun propertiesManagerKeepsValuesAsGivenUnderTheirKeys() {
        // Values pass through unchanged under snake_case keys, including "true", which is kept as
        // a string.
        val properties = KoinPlatform.getKoin().get<FirebaseUserPropertiesManager>()
        properties.setFirstContentType("forecast_video")
        properties.setOnboardingSolicitType("sms")
        properties.setSharedEmail("true")
        assertEquals("forecast_video", analytics.userProperties["first_content_type"])
        assertEquals("sms", analytics.userProperties["onboarding_solicit_type"])
        assertEquals("true", analytics.userProperties["shared_email"])
    }

    @Test
    fun keptUserPropertiesAreSetByTheStartStep() {
        val kept = KoinPlatform.getKoin().get<FirebaseUserPropertiesPreferences>()
        // These values are only written to preferences; initializeUserProperties is a suspend
        // function, hence runBlocking, and it copies them into the user properties.
        kept.firstContentType = "radar"
        kept.onboardingSolicitType = "loc"
        runBlocking { (app as Application).initializeUserProperties() }
        assertEquals("radar", analytics.userProperties["first_content_type"])
        assertEquals("loc", analytics.userProperties["onboarding_solicit_type"])
    }
}
