package com.welredor.android.engine

import arrow.core.Some
import com.hearst.magnumapi.server.LocalJsonServer
import com.welredor.android.di.WelredorComponent
import com.welredor.android.internal.RunningDependencies
import java.io.File
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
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

/** The state sync from the SDK's start (job 26): script, lookalike and third-party data reach the engine and its segments. */
@RunWith(RobolectricTestRunner::class)
class EngineStartTest {
    @get:Rule
    val dir = TemporaryFolder()

    @After
    fun stopKoinOfThisTest() = stopKoin()

    private fun serve(path: String, text: String) = File(dir.root, path).apply { parentFile!!.mkdirs() }.writeText(text)

    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(50)
        }
    }

    @Test
    fun theStartRunsTheEngineOnTheFetchedScriptAndLookalikeDataStoresTheSegmentEntryAndTheThirdPartyDataAndSubmitsItsUsage() {
        // Each lookalike cohort is a segment of its own id; the script is polled each second.
        val script = javaClass.getResource("/statesync/script.js")!!.readText()
        serve("native-state-sync/wesh", script.replace("\"lookalike_\" + cohort", "cohort"))
        serve("config/wesh", """{"key": "wesh", "javaScriptRetrievalInSeconds": 1}""")
        serve("lookalike-data", """{"cohorts": ["9"]}""")
        serve("tpd-usage", "{}")
        // Third-party data matched in an earlier run.
        RuntimeEnvironment.getApplication().getSharedPreferences("welredor_sdk", 0).edit()
            .putString("third_party_data", """{"first": {"default": "old@example.com"}, "second": {"weatherco": ["4"]}}""").commit()
        LocalJsonServer(dir.root).use { server ->
            val component = WelredorComponent(RuntimeEnvironment.getApplication(), "wesh", "http://127.0.0.1:${server.port}/") { false }
            component.sdk.start()
            val ran = ArrayBlockingQueue<RunningDependencies>(1)
            component.sdk.functionQueue.queueFunction { ran.put(it) }
            val dependencies = ran.poll(5, TimeUnit.SECONDS)!!
            dependencies.userIdStorage.setUserId("user-9")
            // The kept third-party data reaches the queries at the engine's first start (before a new match replaces it).
            waitUntil("the kept third-party data's query") { component.queryStates.value?.queries?.containsKey("tpd_weatherco") == true }
            serve("users/user-9/audience-matching", """{"acme": ["1"]}""")
            dependencies.aliasStorage.associateIdentity(Some("reader@example.com"), "default", null, null)

            waitUntil("the engine's query states") { component.queryStates.value?.queries?.containsKey("9") == true }
            assertTrue(server.requests.any { it.path == "/native-state-sync/wesh" } && server.requests.any { it.path == "/lookalike-data" })
            waitUntil("the segment entry") {
                dependencies.database.eventDao().processedEventsForUser("user-9").blockingGet().any { it.name == "SegmentEntry" }
            }
            val entry = dependencies.database.eventDao().processedEventsForUser("user-9").blockingGet().first { it.name == "SegmentEntry" }
            assertEquals(9, (entry.properties!!["segment_number"] as Number).toInt())

            waitUntil("the usage submitted") { server.requests.any { it.path == "/tpd-usage" && it.body.contains(""""acme":["1"]""") } }
            val usage = server.requests.first { it.path == "/tpd-usage" && it.body.contains(""""acme":["1"]""") }
            assertTrue(usage.body, usage.method == "POST" && usage.body.contains(""""userId":"user-9""""))
            // The matched data is stored as an event of the user.
            waitUntil("the third-party segments event") {
                dependencies.database.eventDao().processedEventsForUser("user-9").blockingGet().any { it.name == "ThirdPartySegments" }
            }
            waitUntil("the submitted usage deleted") { dependencies.database.thirdPartyDataDao().getUsages().blockingFirst().isEmpty() }

            // A new script starts the engine again on it, with the stored lookalike data once their fetch fails.
            File(dir.root, "lookalike-data").delete()
            serve("native-state-sync/wesh", script)
            waitUntil("the new script's query states") { component.queryStates.value!!.queries.containsKey("lookalike_9") }
            // Started again, the engine has the stored acme data; the usage of it by its GAM and Xandr activations is recorded and submitted.
            waitUntil("the activations' usage submitted") {
                server.requests.any { it.path == "/tpd-usage" && it.body.contains(""""gam":{"acme":["1"]},"xandr":{"acme":["1"]}""") }
            }
        }
    }
}
