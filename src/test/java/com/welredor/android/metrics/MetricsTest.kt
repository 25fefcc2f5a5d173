/*
 * Robolectric tests that metrics stored through MetricTrackerImpl before the SDK starts are
 * published at its start, in batches no larger than metricBatchSizeLimit. Published metrics, and
 * metrics the server rejects with a client error, are then deleted. A third test checks that a
 * run's metrics context counts the events it tracked and the user's segments, and that those
 * counts go out when the SDK next starts. The dao getter opens the database anew on each read, so
 * the test sees what the SDK stored.
 */
package com.welredor.android.metrics

import com.hearst.magnumapi.server.LocalJsonServer
import com.welredor.android.EventType
import com.welredor.android.common.room.WelredorDatabase
import com.welredor.android.di.WelredorComponent
import com.welredor.android.event.api.model.ClientInfo
import com.welredor.android.internal.RunningDependencies
import com.welredor.android.internal.Sdk
import java.io.File
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The SDK's metrics (job 27): stored as tracked, published in batches when the SDK starts, then deleted. */
@RunWith(RobolectricTestRunner::class)
class MetricsTest {
    @get:Rule
    val dir = TemporaryFolder()

    @After
    fun stopKoinOfThisTest() = stopKoin()

    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    /**
     * Each access builds a new WelredorDatabase over the same app storage, so the counts read here
     * reflect the SDK's writes.
     */
    private val dao get() = WelredorDatabase(RuntimeEnvironment.getApplication()).metricDao()

    /** Tracks three metrics as a run of the SDK does; the id of the metrics context they are stored under. */
    private fun trackedMetrics(): Long {
        val tracker = MetricTrackerImpl(dao)
        // Three metrics with values 1, 2 and 3, all tracked under the single context the tracker
        // creates.
        listOf(1L, 2L, 3L).forEach { tracker.trackMetric(Metric.eventsProcessed(it)) }
        val context = dao.contexts().single()
        assertEquals(listOf(1.0, 2.0, 3.0), dao.getMetricsWithContext(context.id).blockingGet().map { it.value })
        return context.id
    }

    private fun start(server: LocalJsonServer): Sdk {
        // With a limit of 2, the three stored metrics go out as one batch of 2 and one of 1.
        File(dir.root, "config/wesh").apply { parentFile!!.mkdirs() }.writeText("""{"key": "wesh", "metricBatchSizeLimit": 2}""")
        return WelredorComponent(RuntimeEnvironment.getApplication(), "wesh", "http://127.0.0.1:${server.port}/") { false }.sdk.also { it.start() }
    }

    /**
     * Counts the "name" keys in each body as that batch's number of metrics. The counts are sorted
     * because the order in which batches arrive is not fixed, so three metrics in batches of 2 and
     * 1 read [1, 2].
     */
    private fun LocalJsonServer.metricBatchSizes() =
        requests.filter { it.path == "/metrics" }.map { Regex("\"name\"").findAll(it.body).count() }.sorted()

    @Test
    fun storedMetricsArePublishedInBatchesAndThenDeleted() {
        LocalJsonServer(dir.root).use { server ->
            File(dir.root, "metrics").writeText("{}")
            val context = trackedMetrics()
            start(server)
            waitUntil("the stored metrics deleted") { dao.getMetricsWithContext(context).blockingGet().isEmpty() }
            assertEquals(listOf(1, 2), server.metricBatchSizes())
            // The context is deleted along with its metrics, so none is left.
            assertEquals(emptyList<Any>(), dao.contexts())
        }
    }

    @Test
    fun metricsRejectedWithAClientErrorAreDeleted() {
        // No /metrics answer file is written here, and the test expects the resulting client error
        // to delete the metrics all the same.
        LocalJsonServer(dir.root).use { server ->
            val context = trackedMetrics()
            start(server)
            waitUntil("the rejected metrics deleted") { dao.getMetricsWithContext(context).blockingGet().isEmpty() }
            assertEquals(listOf(1, 2), server.metricBatchSizes())
        }
    }

    @Test
    fun aRunsContextCountsItsTrackedEventsAndTheUsersSegmentsAndIsPublishedAtTheNextStart() {
        LocalJsonServer(dir.root).use { server ->
            File(dir.root, "metrics").writeText("{}")
            // The user's lookalike cohorts 4 and 5 are segments of their own ids.
            val script = javaClass.getResource("/statesync/script.js")!!.readText().replace("\"lookalike_\" + cohort", "cohort")
            // The state-sync script, as changed above, is served for the key wesh.
            File(dir.root, "native-state-sync/wesh").apply { parentFile!!.mkdirs() }.writeText(script)
            // Two cohorts, so the run's segmentCount is expected to reach 2.
            File(dir.root, "lookalike-data").writeText("""{"cohorts": ["4", "5"]}""")
            val run = start(server)
            val ran = ArrayBlockingQueue<RunningDependencies>(1)
            run.functionQueue.queueFunction { ran.put(it) }
            val events = ran.poll(5, TimeUnit.SECONDS)!!.eventTrackerImpl
            waitUntil("the tracked events' subscriber") { events.trackedEvents.hasObservers() }
            // Three tracked events, matching the eventCount of 3 awaited next.
            repeat(3) { events.track("page_view", ClientInfo(), "view-1", EventType.CLIENT_SIDE) }
            val contexts = dao
            waitUntil("the run's counts") { contexts.contexts().any { it.eventCount == 3 && it.segmentCount == 2 } }
            // Closes this run, so its context with the counts is left for the next start to
            // publish.
            run.close()

            // A second start on the same storage publishes the earlier run's context.
            start(server)
            waitUntil("the run's metrics published with its counts") {
                server.requests.any { it.path == "/metrics" && it.body.contains(""""eventCount":3,"segmentCount":2""") }
            }
        }
    }
}
