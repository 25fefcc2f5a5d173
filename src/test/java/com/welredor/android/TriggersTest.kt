/*
 * Builds the SDK component against a local JSON server with an enabled config and registers
 * trigger callbacks before starting it. It then pushes query states into the component's
 * queryStates stream and checks what each callback records. Each state maps a segment id to a set
 * of action names. One trigger follows whether segment 7 is present, one callback gets the ids of
 * segments with any action, and two get the segments carrying a given action, as ints for one and
 * as strings for the other. Closing a trigger, before or after start, stops its values.
 */
package com.welredor.android

import com.hearst.magnumapi.server.LocalJsonServer
import com.welredor.android.di.WelredorComponent
import com.welredor.android.internal.Method
import com.welredor.android.internal.TriggersProviderSyntax
import com.welredor.queryengine.queries.QueryStates
import java.io.File
import java.util.Collections
import net.sydalor.android.callbacks3.SdkLazyFactory
import net.sydalor.android.callbacks3.TriggerActionWrapper
import net.sydalor.android.callbacks3.TriggerIndexWrapper
import net.sydalor.android.callbacks3.TriggerMethodWrapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The SDK's triggers (job 26): the app's callbacks follow the query states the state-sync engine computes. */
@RunWith(RobolectricTestRunner::class)
class TriggersTest {
    @get:Rule
    val dir = TemporaryFolder()

    @After
    fun stopKoinOfThisTest() = stopKoin()

    /**
     * Polls without idling any looper. On timeout, check throws an IllegalStateException naming
     * what was awaited.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    private class Recorded : Method {
        /**
         * Synchronized because the SDK adds values from its own threads while the test thread
         * reads them.
         */
        val values: MutableList<Any> = Collections.synchronizedList(mutableListOf())
        override fun invoke(value: Any) { values += value }
    }

    @Test
    fun triggersHandTheirCallbacksTheSegmentsAsTheyChangeUntilClosed() {
        LocalJsonServer(dir.root).use { server ->
            File(dir.root, "config/wesh").apply { parentFile!!.mkdirs() }.writeText("""{"key": "wesh", "enabled": true}""")
            val component = WelredorComponent(RuntimeEnvironment.getApplication(), "wesh", "http://127.0.0.1:${server.port}/") { false }
            val sdk = component.sdk
            val syntax = SdkLazyFactory(sdk, 14)() as TriggersProviderSyntax

            // Made before the SDK runs: queued, built once it runs; one closed before that is never built.
            val segment7 = Recorded()
            val trigger = TriggerIndexWrapper(syntax, 7, segment7, 1).invoke() as TriggerAction
            val closedEarly = Recorded()
            (TriggerIndexWrapper(syntax, 7, closedEarly, 1).invoke() as TriggerAction).close()
            val segments = Recorded()
            TriggerMethodWrapper(syntax, segments, 1).invoke()
            val reactions = Recorded()
            TriggerActionWrapper(syntax, "gam", reactions, 1).invoke()
            val activations = Recorded()
            TriggerActionWrapper(syntax, "xandr", activations, 2).invoke()
            sdk.start()

            // Worked example: 7 carries gam, 8 carries xandr and 9 carries nothing. So segments
            // gets 7 and 8, the gam callback gets [7], the xandr callback gets ["8"], and segment
            // 7's trigger gets true.
            component.queryStates.onNext(QueryStates.create(mapOf("7" to setOf("gam"), "8" to setOf("xandr"), "9" to emptySet())))
            waitUntil("the first values") { segment7.values.isNotEmpty() && activations.values.isNotEmpty() }
            assertEquals(listOf(true), segment7.values.toList())
            assertEquals(listOf(listOf("7", "8")), segments.values.toList())
            assertEquals(listOf(listOf(7)), reactions.values.toList())
            assertEquals(listOf(listOf("8")), activations.values.toList())

            // Segment 7 is exited; once its trigger is closed, later states don't reach it.
            component.queryStates.onNext(QueryStates.create(mapOf("8" to setOf("xandr", "gam"))))
            waitUntil("the exit") { segment7.values.size == 2 }
            assertEquals(listOf(true, false), segment7.values.toList())
            assertEquals(listOf(listOf("7", "8"), listOf("8")), segments.values.toList())
            // 8 now carries gam as well, so the gam callback moves to [8].
            assertEquals(listOf(listOf(7), listOf(8)), reactions.values.toList())
            trigger.close()
            component.queryStates.onNext(QueryStates.create(mapOf("7" to setOf("gam"))))
            // Waiting for the third segments value proves this state was handled, so segment 7's
            // two values show that the closed trigger received nothing.
            waitUntil("the next segments") { segments.values.size == 3 }
            assertEquals(listOf(true, false), segment7.values.toList())
            assertEquals(emptyList<Any>(), closedEarly.values.toList())
        }
    }
}
