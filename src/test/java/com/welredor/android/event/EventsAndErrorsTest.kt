/*
 * Robolectric tests that start the SDK against a LocalJsonServer, whose answers are files written
 * under the temporary folder, and follow a tracked event and an uncaught RxJava error through to
 * the server. Each test first writes its config and answer files, then calls started(), which also
 * returns the RunningDependencies taken from the SDK's function queue. After that the test polls
 * with waitUntil, which idles the main looper between checks so that main-thread work can run.
 * After each test the RxJava hooks and Koin are reset, so the next test can start a fresh
 * component.
 */
package com.welredor.android.event

import android.net.ConnectivityManager
import android.os.Looper
import com.hearst.magnumapi.server.LocalJsonServer
import com.welredor.android.EventProperties
import com.welredor.android.EventType
import com.welredor.android.di.WelredorComponent
import com.welredor.android.event.api.model.ClientInfo
import com.welredor.android.internal.RunningDependencies
import com.welredor.android.internal.Sdk
import com.welredor.android.internal.SdkRepository
import io.reactivex.plugins.RxJavaPlugins
import java.io.File
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The SDK's events (job 25) and error reports (job 27), from its start against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class EventsAndErrorsTest {
    /**
     * Root folder for the server's answer files and the SDK's config file; JUnit creates it fresh
     * for each test.
     */
    @get:Rule
    val dir = TemporaryFolder()

    @After
    fun stopKoinOfThisTest() {
        // Clears the global RxJava error hook set during the test, so an error in a later test is
        // not handled by this test's SDK.
        RxJavaPlugins.reset()
        stopKoin()
    }

    /**
     * Writes json at a path under the root and creates missing parent folders first; for example,
     * "config/wesh" creates the config folder.
     */
    private fun file(path: String, json: String) = File(dir.root, path).apply { parentFile!!.mkdirs() }.writeText(json)

    /**
     * Polls every 20 ms for up to 20 s. Idling the main looper runs tasks posted to the main
     * thread, which Robolectric otherwise leaves pending while the test thread waits.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** An SDK whose publishing time has come, started through its own entry, with its running dependencies. */
    private fun started(server: LocalJsonServer): Pair<Sdk, RunningDependencies> {
        // A batch limit of 10 is well above the single event tracked here, so the test relies on
        // the publishing time rather than a full batch to send it.
        file("config/wesh", """{"key": "wesh", "eventsBatchSizeLimit": 10}""")
        // Stores the current time as jitterEndTime, so the publishing wait is already over when
        // the SDK starts.
        SdkRepository(RuntimeEnvironment.getApplication()).putString("jitterEndTime", System.currentTimeMillis().toString())
        val sdk = WelredorComponent(RuntimeEnvironment.getApplication(), "wesh", "http://127.0.0.1:${server.port}/") { false }
            .sdk.also { it.start() }
        // Capacity 1 is enough because only one function is queued; put hands the dependencies
        // from the SDK's loop over to the test thread.
        val ran = ArrayBlockingQueue<RunningDependencies>(1)
        sdk.functionQueue.queueFunction { ran.put(it) }
        // poll returns null after 5 s, which fails the test with a message instead of waiting
        // forever.
        return sdk to (ran.poll(5, TimeUnit.SECONDS) ?: error("the loop did not run"))
    }

    /**
     * Reads the welredorId column of every stored event row; a row whose publish failed reads
     * "UNPUBLISHED", as the retry test checks.
     */
    private fun storedIds(sdk: Sdk): List<String?> = runBlocking {
        sdk.database.useConnection(false) { c ->
            c.prepare("SELECT welredorId FROM events").use { s -> buildList { while (s.step()) add(s.getText(0)) } }
        }
    }

    /**
     * Keeps only POSTs to the given path, so other requests to the server are not counted.
     */
    private fun LocalJsonServer.posts(path: String) = requests.filter { it.method == "POST" && it.path == path }

    /** Tracks an event once the SDK's running work takes tracked events. */
    private fun track(dependencies: RunningDependencies) {
        // Waits until the SDK's running work is subscribed to trackedEvents, so that the track
        // call is not made before anything listens.
        waitUntil("the tracked events' subscriber") { dependencies.eventTrackerImpl.trackedEvents.hasObservers() }
        dependencies.eventTrackerImpl.track(
            "page_view", EventProperties(mapOf("where" to EventProperties.GEO_INFO)), ClientInfo("https://example.com/a"), "view-1", EventType.CLIENT_SIDE,
        )
    }

    @Test
    fun aTrackedEventIsEnrichedStoredProcessedAndPublishedInABatch() {
        LocalJsonServer(dir.root).use { server ->
            file("enrichment/geo", """{"ispInfo": {"name": "Acme"}, "geoInfo": {"city": "Berlin"}, "ip_hash": "h1"}""")
            // The answer carries the id w-1, which the first test then expects to find stored as
            // the event's welredorId.
            file("events", """[{"code": 200, "id": "w-1", "time": 1000}]""")
            val (sdk, dependencies) = started(server)
            track(dependencies)

            // A single stored id equal to w-1 shows the event was published and its row updated
            // from the answer.
            waitUntil("the published event") { storedIds(sdk) == listOf("w-1") }
            val body = server.posts("/events").single().body
            assertTrue(body, body.contains("\"name\":\"page_view\""))
            assertTrue("enriched from the geo endpoint: $body", body.contains("\"where\":{\"city\":\"Berlin\"}"))
            assertTrue("processed for the user: $body", body.contains("\"userId\":\"${dependencies.userIdStorage.userId()}\""))
            // No row is left waiting to be published once the answer is stored.
            assertTrue(sdk.database.eventDao().unpublishedEvents().blockingFirst().isEmpty())
        }
    }

    @Test
    fun aFailedPublishIsRetriedWhenTheDeviceIsConnectedAgain() {
        LocalJsonServer(dir.root).use { server ->
            file("enrichment/geo", "{}")
            // No answer yet: the server fails the batch (503), which stays unpublished.
            file("events.status", "503")
            val (sdk, dependencies) = started(server)
            track(dependencies)
            waitUntil("the failed publish") { server.posts("/events").isNotEmpty() }
            // The failed batch leaves exactly one row, still marked UNPUBLISHED.
            assertEquals(listOf("UNPUBLISHED"), storedIds(sdk))

            // The broadcast may come while the failed request is still being answered: its events go out all the same.
            file("events", """[{"code": 200, "id": "w-2", "time": 2000}]""")
            // Count of POSTs before the broadcast; the later check needs a number above it to
            // prove that a new request went out.
            val failed = server.posts("/events").size
            // A CONNECTIVITY_ACTION broadcast is what makes the SDK publish the stored events
            // again.
            RuntimeEnvironment.getApplication().sendBroadcast(android.content.Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            waitUntil("the retried publish") { storedIds(sdk) == listOf("w-2") }
            assertTrue(server.posts("/events").size > failed)
        }
    }

    @Test
    fun anUnhandledRxErrorIsStoredAndSentToTheErrorsEndpoint() {
        LocalJsonServer(dir.root).use { server ->
            file("errors", "{}")
            val (sdk, dependencies) = started(server)
            // Passes the error to the global RxJava error hook, which the SDK is expected to have
            // set; the report text prefixes the message with "Global RXJava exception. Ignoring:
            // ".
            RxJavaPlugins.onError(IllegalStateException("boom"))

            waitUntil("the report of the error") { server.posts("/errors").any { it.body.contains("Global RXJava exception. Ignoring: boom") } }
            // The report names the SDK's user and the app that hosts it, with the version its manifest states.
            val report = server.posts("/errors").first { it.body.contains("boom") }.body
            assertTrue(report, report.contains("\"userId\":\"${dependencies.userIdStorage.userId()}\"") && report.contains("com.torneren.android.app"))
            assertTrue(report, report.contains("5.8.17"))
            val dao = sdk.database.errorDao()
            // The stored error is marked published only after the server answers the POST, so the
            // test waits for that rather than for the request alone.
            waitUntil("the report marked published") { runBlocking { dao.unpublishedErrors().first() }.isEmpty() }
            assertTrue(runBlocking { dao.allErrors().first() }.any { it.errorMessage == "Global RXJava exception. Ignoring: boom" && it.isPublished })
        }
    }
}
