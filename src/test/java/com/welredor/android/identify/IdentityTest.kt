/*
 * Robolectric tests of the SDK's identity handling against a LocalJsonServer: the device id, how
 * aliases are ranked and identified, the state an alias ends in when identify fails, and alias
 * expiry. startedSdk writes a minimal config and starts a new component. runningDependencies reads
 * the running state through the function queue. associate hands aliases in through a
 * LazyMessageSupplier built over the SDK's IdentitySyntax. Unlike the event tests, waitUntil here
 * only sleeps between checks, for up to 5 s, without idling the main looper.
 */
package com.welredor.android.identify

import com.hearst.magnumapi.server.LocalJsonServer
import com.welredor.android.Alias
import com.welredor.android.di.WelredorComponent
import com.welredor.android.identify.api.model.AliasIdentity
import com.welredor.android.identify.db.model.AliasEntity
import com.welredor.android.internal.IdentitySyntax
import com.welredor.android.internal.RunningDependencies
import com.welredor.android.internal.Sdk
import java.io.File
import java.util.Date
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import net.sydalor.android.callbacks3.SdkLazyFactory
import net.sydalor.android.identity.LazyMessageSupplier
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

/** The SDK's identity (job 24): the device id, and the aliases the app gives, identified through the API and expired. */
@RunWith(RobolectricTestRunner::class)
class IdentityTest {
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

    private fun startedSdk(server: LocalJsonServer): Sdk {
        // Only the key is configured, so every other setting takes the SDK's own default.
        File(dir.root, "config/wesh").apply { parentFile!!.mkdirs() }.writeText("""{"key": "wesh"}""")
        return WelredorComponent(RuntimeEnvironment.getApplication(), "wesh", "http://127.0.0.1:${server.port}/") { false }
            .sdk.also { it.start() }
    }

    private fun runningDependencies(sdk: Sdk): RunningDependencies {
        val ran = ArrayBlockingQueue<RunningDependencies>(1)
        // The queued function runs on the SDK's loop, and the capacity-1 queue passes its
        // dependencies back to the test thread.
        sdk.functionQueue.queueFunction { ran.put(it) }
        return ran.poll(5, TimeUnit.SECONDS) ?: error("the loop did not run")
    }

    /** Gives [sdk] the app's aliases through its identity API. */
    private fun associate(sdk: Sdk, vararg aliases: Alias) {
        // Builds the supplier and invokes it at once with the aliases as a list.
        LazyMessageSupplier(8, SdkLazyFactory(sdk, 15)() as IdentitySyntax, aliases.toList())()
    }

    @Test
    fun theDeviceIdIsGeneratedOnceAndKept() {
        LocalJsonServer(dir.root).use { server ->
            val deviceId = runningDependencies(startedSdk(server)).deviceId
            // A 36-character string of lowercase hex digits and hyphens, the usual text form of a
            // UUID.
            assertTrue(deviceId.value.matches(Regex("[0-9a-f-]{36}")))
            // A second start on the same app storage yields an equal id, which shows the first id
            // was stored and read back rather than generated again.
            assertEquals(deviceId, runningDependencies(startedSdk(server)).deviceId)
        }
    }

    @Test
    fun storedAliasesAreIdentifiedByPriorityAndTheUserIdTheApiAnswersIsKept() {
        LocalJsonServer(dir.root).use { server ->
            File(dir.root, "identify").writeText("""{"userId": "user-9"}""")
            val sdk = startedSdk(server)
            val dependencies = runningDependencies(sdk)
            // The priorities given are 2 and 1, yet the request and the states use 0 and 1. The
            // alias given priority 1 (crm-1) becomes 0, and the one given 2 becomes 1, so
            // priorities are re-ranked by order.
            associate(sdk, Alias("reader@example.com", "default", 2, null), Alias("crm-1", "crm", 1, null))
            val ranked = AliasIdentity("reader@example.com", "default", 1)
            // Waits for the alias ranked 1, which is the later of the two to be identified.
            waitUntil("both aliases identified") { dependencies.aliasPublisher.syncStates.containsKey(ranked) }

            // The last identify request is the one checked for the crm-1 alias at rank 0.
            val body = server.requests.last { it.path == "/identify" }.body
            assertTrue(body, body.contains(""""aliases":[{"name":"crm-1","tag":"crm","priority":0}"""))
            assertEquals("user-9", dependencies.userIdStorage.userId())
            assertEquals(AliasPublisher.SyncState.Synced, dependencies.aliasPublisher.syncStates[ranked])
        }
    }

    @Test
    fun aFailedIdentifyMarksTheAliasFailedWithItsHttpCode() {
        LocalJsonServer(dir.root).use { server ->
            val sdk = startedSdk(server)
            val dependencies = runningDependencies(sdk)
            val userId = dependencies.userIdStorage.userId()
            // No identify answer file is written here, and the server's answer is expected to be
            // 404. An alias given a null priority is stored at rank 0, as the lookup below uses.
            associate(sdk, Alias("reader@example.com", "default", null, null))
            waitUntil("the failure") { dependencies.aliasPublisher.syncStates.isNotEmpty() }

            val state = dependencies.aliasPublisher.syncStates.getValue(AliasIdentity("reader@example.com", "default", 0))
            assertEquals(404, (state as AliasPublisher.SyncState.Failed).statusCode)
            // A failed identify leaves the stored user id as it was before.
            assertEquals(userId, dependencies.userIdStorage.userId())
        }
    }

    @Test
    fun anAliasIsDeletedOnceItExpiresAndAnExpiredOneIsNotStored() {
        LocalJsonServer(dir.root).use { server ->
            File(dir.root, "identify").writeText("""{"userId": "user-9"}""")
            val sdk = startedSdk(server)
            val aliases = runningDependencies(sdk).database.aliasDao()
            // This alias expired a second ago, so it must not be stored at all.
            associate(sdk, Alias("old", "past", null, Date(System.currentTimeMillis() - 1_000)))
            // This alias expires a second from now, so it is stored first and deleted once that
            // second has passed.
            associate(sdk, Alias("reader@example.com", "default", null, Date(System.currentTimeMillis() + 1_000)))
            waitUntil("the alias stored") { aliases.aliases().blockingFirst().isNotEmpty() }
            // Only the alias that has not yet expired, tagged "default", is stored.
            assertEquals(listOf("default"), aliases.aliases().blockingFirst().map { it.tag })

            waitUntil("the alias identified") { server.requests.any { it.path == "/identify" } }
            waitUntil("the alias expired") { aliases.aliases().blockingFirst().isEmpty() }

            // An alias stored by an earlier run and expired since, with none expiring later, goes too.
            aliases.insertAliases(arrayOf(AliasEntity("past", "old", null, Date(System.currentTimeMillis() - 1_000))))
            // Deletion also happens for a row inserted straight into the DAO, not only for aliases
            // handed in through associate.
            waitUntil("the expired alias deleted") { aliases.aliases().blockingFirst().isEmpty() }
        }
    }
}
