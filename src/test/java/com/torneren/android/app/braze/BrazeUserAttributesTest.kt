/*
 * Checks what the app writes into the custom attributes of the Braze current user after its start,
 * a foreground, a push-token sync and a shared-email check served from a local JSON server. Each
 * test runs on the Robolectric application, reads stores and attributes through the live Koin
 * graph, and drives foregrounds with a SplashActivity that is resumed and then paused. Koin is
 * stopped after each test.
 */
package com.torneren.android.app.braze

import com.braze.Braze
import com.google.firebase.analytics.FirebaseAnalytics
import com.hearst.magnumapi.server.LocalJsonServer
import com.torneren.android.app.application.Application
import com.torneren.android.app.application.SevereWeatherStore
import com.torneren.android.app.push.UserPushSubscriptions
import com.torneren.android.app.support.events.ApiConfigEvent
import com.torneren.android.app.support.events.ApiConfigEventManager
import com.torneren.android.feature_splash.SplashActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** What the app's start and events bring to the Braze user (the stand-in keeps its attributes). */
@RunWith(RobolectricTestRunner::class)
class BrazeUserAttributesTest {
    /**
     * Root of the files that LocalJsonServer serves by path in the shared-email test.
     */
    @get:Rule
    val dir = TemporaryFolder()

    @After
    fun stopKoinOfThisTest() = stopKoin()

    private val app = RuntimeEnvironment.getApplication() as Application
    private val koin get() = KoinPlatform.getKoin()
    private val braze get() = Braze.getInstance(app)
    /**
     * These getters look up Koin, Braze and the current user again on every access, so each
     * assertion reads fresh values. The !! fails the test if Braze has no current user.
     */
    private val attributes get() = braze.currentUser!!.customAttributes

    /**
     * Polls every 10 ms for up to 5 seconds and idles the main looper between tries, so work
     * posted to it can run. After the deadline, check throws an IllegalStateException that names
     * what.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    /** Resumes an activity, so the app gets its foreground event, then pauses it. */
    private fun foreground(whileForeground: () -> Unit = {}) {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        // The finally still pauses the activity when the block throws, for example when waitUntil
        // times out.
        try {
            whileForeground()
        } finally {
            activity.pause()
            // Advances the main looper 600 ms of virtual time so that delayed tasks posted around
            // the pause run before the caller asserts.
            ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
    }

    @Test
    fun configZipAndLostSevereWeatherReachTheBrazeUser() {
        // The sticky config of the start (default ZIP 10001, no location ZIP yet) is the current ZIP.
        assertEquals("10001", attributes["current_zip"])

        // Follow-me was on, but location is not granted: the next foreground clears it in Braze.
        koin.get<SevereWeatherStore>().isFollowMeEnabled = true
        // Follow-me is on, but location was never granted, so this foreground should turn it off
        // in Braze.
        foreground()
        assertEquals(false, attributes["follow_me_weather_enabled"])
        assertEquals(false, attributes["storm_approaching_enabled"])
        assertEquals(emptyList<String>(), attributes["severe_weather_zips"])
    }

    @Test
    fun pushTokenSyncBringsKeptSubscriptionsAndSevereWeatherFlagsToBraze() {
        // Only breaking_news is true, so it is the only entry expected in push_subscriptions.
        koin.get<UserPushSubscriptions.LocalStore>().save(mapOf("breaking_news" to true, "severe_weather" to false))
        koin.get<SevereWeatherStore>().isStormApproachingEnabled = true

        runBlocking { app.syncPushToken(false) }

        assertEquals(listOf("breaking_news"), attributes["push_subscriptions"])
        assertEquals(true, attributes["storm_approaching_enabled"])
        assertEquals(false, attributes["lightning_nearby_enabled"])
    }

    @Test
    fun foregroundChecksTheSharedEmailWithTheApiAndSetsItInFirebaseAndBraze() {
        // The use block closes the server when the block ends, even when an assertion fails.
        LocalJsonServer(dir.root).use { server ->
            File(dir.root, "wesh/braze/users/${braze.deviceId}").apply { parentFile.mkdirs() }
                .writeText("""{"shared_email":true}""")
            // Sends the Api to the local server under the path wesh, so the check requests
            // wesh/braze/users/<deviceId> and gets the file written above.
            runBlocking { ApiConfigEventManager.emit(ApiConfigEvent("http", "127.0.0.1:${server.port}", "wesh")) }

            // The wait runs inside foreground, so the activity is still resumed while the
            // asynchronous check finishes.
            foreground {
                waitUntil("shared email set in Braze") { attributes["shared_email"] == true }
            }
            // The same true flag reaches Firebase as the user property "y".
            assertEquals("y", FirebaseAnalytics.getInstance(app).userProperties["shared_email"])
        }
    }
}
