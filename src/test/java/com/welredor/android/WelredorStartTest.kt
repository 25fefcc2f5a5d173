/*
 * Builds the SDK component for the key wesh against a local JSON server, where the file
 * config/<key> is the configuration response, and checks its start end to end. The tests cover
 * settings fetched with defaults filling the gaps and queued calls run or held back depending on
 * the config. They also cover the stored user id and config carrying into later components,
 * collectors stopping when a fetched config disables the SDK, teardown and restart, and page
 * context passed to events. Tests wait either by polling with waitUntil or by queueing a call that
 * hands its running dependencies back to the test thread.
 */
package com.welredor.android

import arrow.core.None
import arrow.core.Some
import com.hearst.magnumapi.server.LocalJsonServer
import com.torneren.android.app.ads_analytics.WelredorManager
import com.welredor.android.di.WelredorComponent
import com.welredor.android.internal.RunningDependencies
import com.welredor.android.internal.Sdk
import com.welredor.android.metrics.SdkState
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** The Welredor SDK's start (job 23): the app starts it; its config comes from the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class WelredorStartTest {
    @get:Rule
    val dir = TemporaryFolder()

    @After
    fun stopKoinOfThisTest() = stopKoin()

    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    /** An SDK of the app's station whose API is [server], started through its own entry. */
    private fun configFetches(server: LocalJsonServer) = server.requests.map { it.path }.filter { it.startsWith("/config/") }

    /**
     * Writes the config before building the component, so the first fetch finds it. Every call
     * builds a new component over the same application storage, so whatever an earlier run stored
     * is visible to the next.
     */
    private fun startedSdk(server: LocalJsonServer, config: String): Sdk {
        File(dir.root, "config/wesh").apply { parentFile!!.mkdirs() }.writeText(config)
        return WelredorComponent(RuntimeEnvironment.getApplication(), "wesh", "http://127.0.0.1:${server.port}/") { false }
            .sdk.also { it.start() }
    }

    @Test
    fun theAppStartsTheSdkWhichFetchesItsConfigAndRunsItsQueuedCallsWhenEnabled() {
        // Resolving the app's manager from Koin must give a non-null sdk, separate from the
        // components these tests build themselves.
        assertNotNull(KoinPlatform.getKoin().get<WelredorManager>().sdk)
        LocalJsonServer(dir.root).use { server ->
            val sdk = startedSdk(server, """{"key": "wesh", "enabled": true, "sessionLengthInSeconds": 60, "eventsCacheSizeLimit": 3}""")
            val ran = CountDownLatch(1)
            sdk.functionQueue.queueFunction { ran.countDown() }
            // await returns false if nothing counts down within 5 s, which fails the assertion
            // with its message.
            assertTrue("queued call runs once the loop runs", ran.await(5, TimeUnit.SECONDS))

            // Exactly one fetch, to the key's path; a retry or a second start would add entries.
            assertEquals(listOf("/config/wesh"), configFetches(server))
            val applied = sdk.configProvider.configuration.blockingFirst()
            assertEquals(60, applied.sessionLengthInSeconds)
            assertEquals(3, applied.eventsCacheSizeLimit)
            assertEquals("a value the server leaves out keeps its default", 100, applied.eventsBatchSizeLimit)
            assertEquals(SdkState.Running, sdk.metricUpdater.sdkMetrics.state)
            waitUntil("the alias provider service") { sdk.aliasProviderService.value is Some }
        }
    }

    @Test
    fun aDisabledSdkCompletesItsQueueWithNull() {
        LocalJsonServer(dir.root).use { server ->
            val sdk = startedSdk(server, """{"key": "wesh", "enabled": false}""")
            waitUntil("the disabled loop") { sdk.aliasProviderService.value == None }
            var ran = false
            // Queued after the loop has settled on disabled, so the call must not have run by the
            // time ran is read.
            sdk.functionQueue.queueFunction { _: RunningDependencies -> ran = true }
            assertFalse(ran)
            assertFalse(sdk.configProvider.configuration.blockingFirst().enabled)
        }
    }

    /** The running dependencies of [sdk], once its loop runs them. */
    private fun runningDependencies(sdk: Sdk): RunningDependencies {
        // Capacity one is enough because the loop puts the dependencies once. poll waits up to 5
        // s, and a null result ends in error.
        val ran = java.util.concurrent.ArrayBlockingQueue<RunningDependencies>(1)
        sdk.functionQueue.queueFunction { ran.put(it) }
        return ran.poll(5, TimeUnit.SECONDS) ?: error("the loop did not run")
    }

    @Test
    fun theUserIdIsGeneratedStoredAndKeptByTheNextRun() {
        LocalJsonServer(dir.root).use { server ->
            val config = """{"key": "wesh"}"""
            val userId = runningDependencies(startedSdk(server, config)).userIdStorage.userId()
            // 36 characters of hex digits and hyphens, the length of a UUID's string form.
            assertTrue(userId.matches(Regex("[0-9a-f-]{36}")))
            // A second component over the same storage must read back the same id, not generate a
            // new one.
            val nextRun = runningDependencies(startedSdk(server, config)).userIdStorage
            assertEquals(userId, nextRun.userId())

            nextRun.setUserId("user-7")
            assertEquals("user-7", nextRun.userIdObservable().blockingFirst())
            // A third run must also see the id set through the previous run.
            assertEquals("user-7", runningDependencies(startedSdk(server, config)).userIdStorage.userId())
        }
    }

    @Test
    fun aConfigThatTurnsTheSdkOffStopsTheRunningLoopsCollectors() {
        LocalJsonServer(dir.root).use { server ->
            fun collecting(sdk: Sdk) = sdk.sdkScope.coroutineContext[Job]!!.children.count { it.isActive }
            // The first run stores the fetched config, which the next component starts from while
            // its fetch fails.
            runningDependencies(startedSdk(server, """{"key": "wesh"}"""))
            // The next run's loop starts from the stored config while the config service fails;
            // the fetch's retry then turns the SDK off.
            File(dir.root, "config/wesh").delete()
            File(dir.root, "config/wesh.status").writeText("503")
            val next = WelredorComponent(RuntimeEnvironment.getApplication(), "wesh", "http://127.0.0.1:${server.port}/") { false }
                .sdk.also { it.start() }
            // Two active children show that the stored config's loop is collecting.
            waitUntil("the stored config's loop") { collecting(next) == 2 }
            File(dir.root, "config/wesh").writeText("""{"key": "wesh", "enabled": false}""")
            waitUntil("the fetched config") { !next.configProvider.configuration.blockingFirst().enabled }
            // Gives the cancellation time to finish before the children are counted again.
            Thread.sleep(500)
            assertEquals(0, collecting(next))
        }
    }

    @Test
    fun aConfigFetchFailingWithAClientErrorIsReportedOnceAndNotRetried() {
        // The key absent has no file under config/, so its fetch fails.
        LocalJsonServer(dir.root).use { server ->
            val sdk = WelredorComponent(RuntimeEnvironment.getApplication(), "absent", "http://127.0.0.1:${server.port}/") { false }
                .sdk.also { it.start() }
            waitUntil("the reported error") {
                ShadowLog.getLogsForTag("Welredor").any { it.type == android.util.Log.ERROR && it.msg == "Error fetching configuration for absent" }
            }
            // Leaves time for any retry to show up as a second fetch before the list is compared.
            Thread.sleep(1_500)
            assertEquals(listOf("/config/absent"), configFetches(server))
            var ran = false
            sdk.functionQueue.queueFunction { ran = true }
            assertFalse("without a config no loop runs the queued calls", ran)
        }
    }

    @Test
    fun teardownLetsALaterStartRunAgainAndClearingTheDataDropsTheStoredConfig() {
        LocalJsonServer(dir.root).use { server ->
            val sdk = startedSdk(server, """{"key": "wesh", "sessionLengthInSeconds": 90}""")
            // Waits until the loop has run, so close tears down a running SDK.
            runningDependencies(sdk)
            sdk.close()
            waitUntil("the loop's teardown") { (sdk.metricUpdater.sdkMetrics.state as? SdkState.Stopped)?.error?.message == "Main loop disposed" }
            assertTrue(sdk.aliasProviderService.value == None)
            // The teardown clears the subscriptions twice (closing the app tracker, then itself):
            // a start in between would be cleared too.
            Thread.sleep(500)

            sdk.start()
            // A second fetch of the config shows the start ran again after teardown.
            waitUntil("the second config fetch") { configFetches(server).size == 2 }
            // Closing what initialise returns stops the SDK again, with a different error message
            // than the loop's own teardown.
            sdk.initialise().close()
            assertEquals("Welredor closed", (sdk.metricUpdater.sdkMetrics.state as SdkState.Stopped).error.message)

            // The fetched config was persisted under sdkConfiguration. clearPersistentData
            // suspends, so runBlocking waits for its Result before the key is read again.
            assertNotNull(sdk.repository.getString("sdkConfiguration"))
            assertTrue(runBlocking { sdk.clearPersistentData() }.isSuccess)
            assertEquals(null, sdk.repository.getString("sdkConfiguration"))
        }
    }

    @Test
    fun thePageTitleUrlAndReferrerGivenToTheSdkBecomeTheContextOfItsEvents() {
        LocalJsonServer(dir.root).use { server ->
            val sdk = startedSdk(server, """{"key": "wesh"}""")
            sdk.internalContextSyntax.setTitle("Weather")
            sdk.internalContextSyntax.setUrl(android.net.Uri.parse("https://example.com/weather"))
            sdk.internalContextSyntax.setReferrer(android.net.Uri.parse("https://example.com/"))
            // Cast to the implementation to read the recorded title, URL and referrer; the setters
            // on internalContextSyntax must have reached it by the time the loop runs.
            val recorder = runningDependencies(sdk).clientContextRecorder as com.welredor.android.internal.ClientContextRecorderImpl
            assertEquals("Weather", recorder.title)
            assertEquals("https://example.com/weather", recorder.url.toString())
            assertEquals("https://example.com/", recorder.referrer.toString())
            assertEquals(recorder.viewId, sdk.clientContextProvider.viewId())
            // Any positive value shows that the app tracker recorded activity for this run.
            assertTrue(sdk.appTracker.lastActivityMillis > 0)
        }
    }
}
