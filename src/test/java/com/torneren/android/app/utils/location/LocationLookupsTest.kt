/*
 * Tests the one-off location paths against the LocationManager shadow. GetLocationHelper returns
 * the last known fix or waits for a fresh one, and gives null without permission. The active ZIP
 * tracker sends the last fix's geohash to analytics when Koin builds it, and a feed screen's fetch
 * hands its ZipResult on the main thread. Where a result needs the main looper, the suspending
 * call runs on another thread through CompletableFuture while the test thread idles the looper in
 * waitUntil.
 */
package com.torneren.android.app.utils.location

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.torneren.android.app.ads_analytics.BrazeAnalytics
import com.torneren.android.app.ads_analytics.BrazeAnalyticsImpl
import com.torneren.android.app.application.Application
import com.torneren.android.geohash.GeoHash
import java.util.concurrent.CompletableFuture
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import net.sydalor.android.coroutines.LocationFetchCoroutine
import net.sydalor.android.startup.StartupAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Job 4: one-off location lookups, GetLocationHelper's, the active ZIP refresh and a screen's ZIP fetch. */
@RunWith(RobolectricTestRunner::class)
class LocationLookupsTest {
    @After
    fun stopKoinOfThisTest() = stopKoin()

    private val app = RuntimeEnvironment.getApplication() as Application
    private val koin get() = KoinPlatform.getKoin()
    private val locations get() = shadowOf(app.getSystemService(LocationManager::class.java))

    private fun grantLocation() = shadowOf(app).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
    )

    private fun location(lat: Double, lng: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat
        longitude = lng
        time = System.currentTimeMillis()
    }

    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    @Test
    fun getLocationHelperGivesLastKnownOrFreshLocation() {
        val helper = koin.get<GetLocationHelper>()
        grantLocation()
        val known = location(40.71, -74.0)
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, known)
        // With needFreshLocation false, the last known GPS fix is returned as it is.
        assertEquals(known, runBlocking { helper.getLocation(needFreshLocation = false) })

        // The fresh fix is delivered on the main looper, so the lookup waits off the main thread.
        val fresh = CompletableFuture.supplyAsync { runBlocking { helper.getLocation(needFreshLocation = true, maxTimeToWait = 3_000) } }
        // A listener appears once the fresh request is registered; only then does a simulated fix
        // reach it.
        waitUntil("fresh location requested") { locations.getLocationUpdateListeners().isNotEmpty() }
        val here = location(41.88, -87.63)
        locations.simulateLocation(here)
        waitUntil("fresh location delivered") { fresh.isDone }
        assertEquals(here, fresh.get())
        // The one-shot request removes its listener after delivering the fix.
        waitUntil("updates removed") { locations.getLocationUpdateListeners().isEmpty() }
    }

    @Test
    fun withoutPermissionLookupsGiveNoLocation() {
        val helper = koin.get<GetLocationHelper>()
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, location(40.71, -74.0))
        // Without permission both forms return null, and the fresh form registers no listener.
        assertNull(runBlocking { helper.getLocation(needFreshLocation = false) })
        assertNull(runBlocking { helper.getLocation(needFreshLocation = true, maxTimeToWait = 1_000) })
        assertEquals(0, locations.getLocationUpdateListeners().size)
    }

    /** The tracker refreshes the ZIP when Koin builds it, as the app's start does with the first config. */
    @Test
    fun activeZipRefreshHandsTheLastLocationToBraze() {
        grantLocation()
        val known = location(47.61, -122.33)
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, known)
        // The Application keeps the Braze analytics it injected from the Koin that its start began.
        val braze = koin.get<BrazeAnalytics>() as BrazeAnalyticsImpl
        // Koin is restarted through StartupAction after the last known location is set, so the
        // tracker is built fresh within this test.
        stopKoin()
        startKoin { StartupAction(app, 0).invoke(this) }
        // Resolving the tracker is enough, because building it triggers the refresh.
        koin.get<IActiveZipTracker>()
        waitUntil("geohash sent") { braze.customAttributes["geohash"] == GeoHash(known, 9).toString() }
    }

    /** A feed screen's ZIP fetch: the last location's lookup reaches the screen on the main thread. */
    @Test
    fun locationFetchHandsTheZipToTheScreenOnMain() {
        grantLocation()
        val known = location(47.61, -122.33)
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, known)
        val handed = mutableListOf<Pair<ZipResult, Boolean>>()
        val screen = object : FeedActivityLocationGetter {
            // An empty context, so the screen adds nothing to the context the fetch runs in.
            override val coroutineContext = EmptyCoroutineContext
            override val zipGetter = koin.get<IZipGetter>()
            override fun propagateResultToListeners(zipResult: ZipResult) {
                // Records each result along with whether it arrived on the main looper.
                handed += zipResult to (Looper.myLooper() == Looper.getMainLooper())
            }
        }
        // Runs off the main thread so the test thread can idle the main looper while the result is
        // posted there.
        val fetch = CompletableFuture.runAsync { runBlocking { LocationFetchCoroutine(screen).performLocationFetch() } }
        waitUntil("ZIP handed on") { fetch.isDone }
        // get() rethrows any failure raised by the fetch.
        fetch.get()
        // Robolectric's Geocoder knows no address, so the ZIP itself is null.
        assertEquals(listOf(ZipResult(null, known) to true), handed)
    }
}
