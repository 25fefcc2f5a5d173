/*
 * Checks MultiTaskCallable under Robolectric by calling it with the argument shapes its callers
 * pass. Job 5 must give the same Int draw on a second call and record that draw with its session
 * in the tracker. Job 8 must fetch through the supplied function once, then serve the cached
 * value. Job 99, given a messaging intent, returns -1 and starts a service.
 */
package net.sydalor.android.tasks

import android.content.Intent
import com.welredor.android.common.cache.Cache
import com.welredor.android.common.room.WelredorDatabase
import com.welredor.android.metrics.MetricTrackerImpl
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** MultiTaskCallable's SDK caches (jobs 26, 27) and its FCM branch, called as their callers call them. */
@RunWith(RobolectricTestRunner::class)
class MultiTaskCallableTest {
    /**
     * Stops the global Koin context after each test so nothing started in one test carries into
     * the next.
     */
    @After
    fun stopKoinOfThisTest() = stopKoin()

    @Test
    fun cachedValuesAreReusedAndAMissIsFetchedAndKept() {
        val tracker = MetricTrackerImpl(WelredorDatabase(RuntimeEnvironment.getApplication()).metricDao())
        val draw = MultiTaskCallable(5, tracker, "session-1").call() as Int
        assertEquals(draw, MultiTaskCallable(5, tracker, "session-1").call())
        assertEquals("session-1" to draw, tracker.samplingDraw.get())

        val cache = Cache<Any>()
        var fetches = 0
        // Each fetch bumps the counter, so a second fetch would yield "config 2" and fail the next
        // assertion.
        val fetch = { Single.just<Any?>("config ${++fetches}") }
        assertEquals("config 1", (MultiTaskCallable(8, cache, fetch).call() as Single<*>).blockingGet())
        assertEquals("config 1", (MultiTaskCallable(8, cache, fetch).call() as Single<*>).blockingGet())
        assertEquals(1, fetches)
    }

    @Test
    fun aMessageIntentStartsTheAppsMessagingService() {
        val context = RuntimeEnvironment.getApplication()
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName)
        assertEquals(-1, MultiTaskCallable(99, context, intent).call())
        // Robolectric's shadow records the services started from the application; this reads the
        // next one recorded.
        val started = shadowOf(context).nextStartedService
        assertEquals("com.torneren.android.app.push.HTVFirebaseMessagingService", started.component!!.className)
    }
}
