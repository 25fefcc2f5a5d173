/*
 * Drives the Koin-provided FusedLocationApiHelper through app foreground and background events. It
 * checks that the helper requests updates from the shadow LocationManager only with permission and
 * an accepted disclaimer, and removes them when the app is backgrounded. Each fix should reach the
 * analytics geohash attribute and the severe-weather alert registrations. Foreground state comes
 * either from resuming and pausing a real screen or from posting the app state events directly.
 * The helper works in coroutines off the main thread, so tests poll with waitUntil while idling
 * the main looper, and a local JSON server records the alert registrations.
 */
package com.torneren.android.app.utils.location

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import com.braze.Braze
import com.hearst.android.hub.twcapi.TwcService
import com.hearst.magnumapi.server.LocalJsonServer
import com.torneren.android.app.ads_analytics.BrazeAnalytics
import com.torneren.android.app.ads_analytics.BrazeAnalyticsImpl
import com.torneren.android.app.application.Application
import com.torneren.android.app.application.SevereWeatherStore
import com.torneren.android.app.support.events.AppStateEvent
import com.torneren.android.app.support.events.HTVEventBus
import com.torneren.android.app.support.events.LocationPermissionRequestFinishedEvent
import com.torneren.android.app.support.events.postEvent
import com.torneren.android.app.utils.IZipStore
import com.torneren.android.app.utils.preferences.PermissionsPreferences
import com.torneren.android.feature_article_details.ui.ArticleDetailActivity
import com.torneren.android.geohash.GeoHash
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** Job 4: the app's FusedLocationApiHelper follows the location while the app is in the foreground. */
@RunWith(RobolectricTestRunner::class)
class FusedLocationApiHelperTest {
    /** Leaves the foreground first: the background event's subscribers need Koin. */
    @After
    fun stopKoinOfThisTest() {
        background()
        stopKoin()
        // Closed last, after the subscribers that could still register alerts are gone.
        twc.close()
    }

    @get:Rule
    val dir = TemporaryFolder()

    /** The TWC alerts service's stand-in server, where the app's TwcService is pointed. */
    private lateinit var twc: LocalJsonServer

    @Before
    fun serveTwc() {
        // The server serves files from the temporary folder on a local port, and the alerts
        // service's base URL is pointed at it before each test.
        twc = LocalJsonServer(dir.root)
        TwcService.baseUrl = "http://127.0.0.1:${twc.port}/"
    }

    /**
     * Cast to the app's Application, which exposes the helper instance it holds.
     */
    private val app = RuntimeEnvironment.getApplication() as Application
    private val koin get() = KoinPlatform.getKoin()
    /**
     * Getters resolve again on each use, because Koin is stopped and rebuilt between tests.
     */
    private val helper get() = koin.get<FusedLocationApiHelper>()
    /**
     * Shadow of the system LocationManager, used both to count update listeners and to deliver
     * simulated fixes.
     */
    private val locations get() = shadowOf(app.getSystemService(LocationManager::class.java))
    private val braze get() = koin.get<BrazeAnalytics>() as BrazeAnalyticsImpl
    /**
     * The currently resumed screen, kept so background() can pause it; null when no screen is
     * resumed.
     */
    private var screen: ActivityController<ArticleDetailActivity>? = null

    private fun grantLocation() = shadowOf(app).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
    )

    private fun acceptDisclaimer() {
        // Version 1 is the version the config asks for, so the disclaimer counts as accepted.
        koin.get<PermissionsPreferences>().agreedToLocationDisclaimerVersion = 1
    }

    /** Resumes a screen, so Foreground posts the foreground event. */
    private fun foreground() {
        screen = Robolectric.buildActivity(ArticleDetailActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
    }

    /** Pauses the screen; Foreground posts the background event once nothing resumes within 500 ms. */
    private fun background() {
        screen?.pause()
        screen = null
        // 600 ms runs past the 500 ms grace, so the background event is posted.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
    }

    /** Idles the main looper until [condition] holds: the helper works on background threads. */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        // A five-second limit; check throws with the awaited condition's name in the message.
        val end = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // Idling between checks lets callbacks posted to the main looper run.
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    /** The helper's running coroutines: the location job, if any, and start attempts or severe weather runs. */
    private fun activeWork() = helper.coroutineContext[Job]!!.children.count { it.isActive }

    /**
     * Listeners registered with the LocationManager, that is, the active update requests.
     */
    private fun requests() = locations.getLocationUpdateListeners().size

    private fun location(lat: Double, lng: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat
        longitude = lng
        time = System.currentTimeMillis()
    }

    /** The registrations for [product] alerts that reached the TWC server, as their bodies. */
    private fun registered(product: String) =
        twc.requests.filter { it.method == "PUT" && it.path == "/$product/${Braze.getInstance(app).deviceId}" }.map { it.body }

    @Test
    fun foregroundStartsUpdatesAndEachLocationIsHandedOn() {
        // The application holds the same instance Koin provides, and that instance is subscribed
        // to the event bus.
        assertSame(helper, app.appInstanceFusedLocationHelper)
        assertTrue(HTVEventBus.default.isRegistered(helper))
        grantLocation()
        acceptDisclaimer()
        foreground()
        waitUntil("location updates requested") { requests() == 1 }
        // Switched on after updates start but before the first fix, so that fix leads to a storm
        // registration.
        koin.get<SevereWeatherStore>().isStormApproachingEnabled = true

        val here = location(40.7128, -74.0060)
        locations.simulateLocation(here)
        // The fix is delivered on the main looper, so idling hands it to the helper.
        ShadowLooper.idleMainLooper()

        assertEquals(here, helper.currentLocation)
        // The analytics attribute holds the fix's geohash at precision 9.
        assertEquals(GeoHash(here, 9).toString(), braze.customAttributes["geohash"])
        waitUntil("storm alert registered at TWC") { registered("storm-approaching").size == 1 }

        // A fix 1 km away leaves the registration; one 15 km away moves it there (fixes at least 15 s apart).
        for (latitude in listOf(40.7218, 40.8478)) {
            // 16 s of looper time keeps the fixes more than 15 s apart, and elapsedRealtimeNanos
            // stamps each fix with that advanced clock.
            ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS)
            locations.simulateLocation(location(latitude, -74.0060).apply { elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos() })
            waitUntil("fix handed on") { helper.currentLocation?.latitude == latitude }
            // An activeWork of 1 means only the location job remains, so this fix's severe weather
            // run has finished.
            waitUntil("severe weather work done") { activeWork() == 1 }
        }
        // Two registrations are expected: 40.7218 is about 1 km from the first fix and adds none,
        // while 40.8478 is about 15 km away and adds one.
        assertEquals(2, registered("storm-approaching").size)
        // The last body carries the new latitude, so the registration has moved there.
        assertTrue(registered("storm-approaching").last(), "\"latitude\":40.8478" in registered("storm-approaching").last())
    }

    @Test
    fun noUpdatesUntilTheDisclaimerIsAccepted() {
        grantLocation()
        foreground()
        // With permission but no accepted disclaimer, the start attempt ends with no work left and
        // no listener.
        waitUntil("disclaimer check done") { activeWork() == 0 }
        assertEquals(0, requests())

        // Accepting version 1 through the manager starts updates without a new foreground event.
        koin.get<ILocationDisclaimerManager>().onUserAcceptedLocationDisclaimer(1)
        waitUntil("location updates requested") { requests() == 1 }
    }

    @Test
    fun backgroundRemovesUpdatesAndForegroundRestartsThem() {
        grantLocation()
        acceptDisclaimer()
        foreground()
        waitUntil("location updates requested") { requests() == 1 }

        background()
        // Backgrounding removes the listener, so a later simulated fix never reaches the helper
        // and currentLocation stays null.
        waitUntil("location updates removed") { requests() == 0 }
        locations.simulateLocation(location(51.5, -0.12))
        ShadowLooper.idleMainLooper()
        assertNull(helper.currentLocation)

        foreground()
        waitUntil("location updates requested again") { requests() == 1 }
        // Waiting until only the location job remains lets any second start finish, so the
        // single-listener check that follows means something.
        waitUntil("start done") { activeWork() == 1 }
        assertEquals(1, requests())
    }

    @Test
    fun startsArrivingTogetherKeepOneCallbackAndBackgroundingCancelsAPendingStart() {
        grantLocation()
        acceptDisclaimer()
        // The background pool is busy, so both start attempts are still pending when the app leaves.
        val threads = maxOf(2, Runtime.getRuntime().availableProcessors())
        val (busy, release) = CountDownLatch(threads) to CountDownLatch(1)
        // Each coroutine counts down and then blocks until released, holding its thread.
        repeat(threads) { CoroutineScope(Dispatchers.Default).launch { busy.countDown(); release.await() } }
        busy.await()
        // Both the foreground and the permission-finished events start an attempt, and the
        // background event arrives before either can run.
        app.postEvent(AppStateEvent.OnAppForegroundedEvent())
        app.postEvent(LocationPermissionRequestFinishedEvent())
        app.postEvent(AppStateEvent.OnAppBackgroundedEvent())
        release.countDown()
        // Once released, the pending attempts finish without registering, leaving no active work
        // and no listener.
        waitUntil("start attempts done") { activeWork() == 0 }
        ShadowLooper.idleMainLooper()
        assertEquals(0, requests())

        // The same two triggers with a free pool must still leave exactly one listener.
        app.postEvent(AppStateEvent.OnAppForegroundedEvent())
        app.postEvent(LocationPermissionRequestFinishedEvent())
        waitUntil("location updates requested") { requests() == 1 }
        waitUntil("start done") { activeWork() == 1 }
        assertEquals(1, requests())
        // Posted directly, because no screen is resumed here for background() to pause.
        app.postEvent(AppStateEvent.OnAppBackgroundedEvent())
    }

    @Test
    fun permissionGrantedAfterForegroundStartsUpdates() {
        acceptDisclaimer()
        foreground()
        // Without permission the attempt ends without requesting updates.
        waitUntil("start attempt done") { activeWork() == 0 }
        assertEquals(0, requests())

        grantLocation()
        // The permission-result event retries the start now that permission exists.
        app.postEvent(LocationPermissionRequestFinishedEvent())
        waitUntil("location updates requested") { requests() == 1 }
    }

    @Test
    fun severeWeatherWorkFollowsTheAlertSwitches() {
        grantLocation()
        acceptDisclaimer()
        foreground()
        waitUntil("location updates requested") { requests() == 1 }
        val store = koin.get<SevereWeatherStore>()
        // Follow-me and lightning on and storm off, all set before the fix arrives.
        store.isFollowMeEnabled = true
        store.isStormApproachingEnabled = false
        store.isLightningNearbyEnabled = true

        locations.simulateLocation(location(34.05, -118.24))
        ShadowLooper.idleMainLooper()

        waitUntil("lightning alert registered at TWC") { registered("lightning-nearby").size == 1 }
        // Work settles to the location job alone before the check that no storm registration was
        // made.
        waitUntil("severe weather work done") { activeWork() == 1 }
        assertEquals(0, registered("storm-approaching").size)
        // No geocoder result here, so there is no ZIP code for follow-me to move to.
        assertEquals("", koin.get<IZipStore>().userLocationZip)
    }
}
