/*
 * Robolectric tests that drive dispatcher classes wrapping Firebase, Play services and
 * datatransport objects the way those libraries call them. The tests cover a messaging service
 * stopping itself when its task completes, the request registry, the uploader's sent and dropped
 * counts, app platform info, heartbeat storage and cleanup, and rollout and startup value types.
 * They also cover the analytics listener and task continuations. Most dispatchers take an integer
 * that picks which case runs. Each test builds its own inputs, and Koin is stopped after each
 * test.
 */
package net.sydalor.android

import android.content.Intent
import android.os.Bundle
import androidx.datastore.preferences.core.mutablePreferencesOf
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.internal.location.zzdz
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.analytics.connector.internal.zze
import com.google.firebase.components.ComponentRuntime
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController
import com.pubmatic.sdk.common.cache.DispatchingCallback
import com.pubmatic.sdk.crashanalytics.MultiInterfaceHandler
import com.torneren.android.app.push.HTVFirebaseMessagingService
import net.sydalor.android.analytics.AnalyticsEventListener
import net.sydalor.android.callback.MultiRoleHelper
import net.sydalor.android.callback.TaskCallbacks
import net.sydalor.android.callbacks4.MultiCallbackAdapter
import net.sydalor.android.dispatch3.MultiTargetAdapter
import net.sydalor.android.dispatch7.SwitchingFunction1
import net.sydalor.android.firebase.BackgroundHeartBeatListener
import net.sydalor.android.firebase.StartupTimeData
import net.sydalor.android.requests.PendingTaskRegistry
import net.sydalor.android.rollouts.RolloutAssignmentValue
import net.sydalor.android.rollouts.RolloutsStateValue
import net.sydalor.android.storage.LocalStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Firebase and Play services internals held by the dispatchers, run as the SDKs call them. */
@RunWith(RobolectricTestRunner::class)
class FirebasePlayServicesInternalsTest {
    @After
    fun stopKoinOfThisTest() = stopKoin()

    /**
     * The Robolectric application, shared by the tests that read package info or build Firebase
     * objects.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun messagingServiceFinishesTheIntentOnceItsTaskCompletes() {
        // A created service instance, so that stopSelf can be observed through its shadow.
        val service = Robolectric.buildService(HTVFirebaseMessagingService::class.java).create().get()
        // Completing with an already finished task makes the service stop itself, which the shadow
        // records.
        MultiCallbackAdapter(0, service, Intent("com.google.firebase.MESSAGING_EVENT")).onComplete(Tasks.forResult(null))
        assertTrue(shadowOf(service).isStoppedBySelf)

        // The request deduplicator drops the finished request and passes its task on.
        val registry = PendingTaskRegistry()
        val task = Tasks.forResult<Any?>("token-1")
        // A pending task is registered under the same key the adapter is then given.
        registry.pendingTasks["sender|*"] = task
        // then returns the task it was given and removes its key from the registry.
        assertSame(task, MultiCallbackAdapter(0, registry, "sender|*").then(task))
        assertTrue(registry.pendingTasks.isEmpty())
    }

    @Test
    fun uploaderRecordsSentAndDroppedCounts() {
        val sent = mutableListOf<PersistedEvent>()
        val dropped = mutableSetOf<Triple<Long, LogEventDropped.Reason, String>>()
        // Records each batch passed to recordSuccess, so the test can compare it with what was
        // uploaded.
        val events = object : EventStore {
            override fun loadActiveContexts() = emptyList<TransportContext>()
            override fun cleanUp() = 0
            override fun recordSuccess(events: Iterable<PersistedEvent>) { sent += events }
        }
        // Records each dropped-count call as a (count, reason, source) triple.
        val metrics = object : ClientHealthMetricsStore {
            override fun loadClientMetrics() = emptyMap<String, Long>()
            override fun resetClientMetrics() = Unit
            override fun recordLogEventDropped(eventsDroppedCount: Long, reason: LogEventDropped.Reason, logSource: String) {
                dropped += Triple(eventsDroppedCount, reason, logSource)
            }
        }
        val uploader = Uploader(events, metrics)
        val batch = listOf(PersistedEvent.create(7L, TransportContext("cct"), EventInternal("FIREBASE_ML", emptyMap())))
        // Case 12 records the batch as sent and returns null.
        assertNull(DispatchingCallback(12, uploader, batch).execute())
        assertEquals(batch, sent)

        // The backend's per-source counts of rejected events are each logged as dropped.
        assertNull(DispatchingCallback(13, uploader, hashMapOf("FIREBASE_ML" to 2, "FIREPERF" to 1)).execute())
        val reason = LogEventDropped.Reason.INVALID_PAYLOD
        // Each Int count arrives as a Long, so 2 becomes 2L, and both sources are given the same
        // reason.
        assertEquals(setOf(Triple(2L, reason, "FIREBASE_ML"), Triple(1L, reason, "FIREPERF")), dropped)
    }

    @Test
    fun platformInfoOfTheApp() {
        val packages = shadowOf(app.packageManager)
        // Case 13 gives the target SDK level as text, and case 14 below gives the minimum level.
        assertEquals(app.applicationInfo.targetSdkVersion.toString(), MultiInterfaceHandler(13).extract(app))
        assertEquals(app.applicationInfo.minSdkVersion.toString(), MultiInterfaceHandler(14).extract(app))
        // With no matching system feature set, case 15 gives an empty string.
        assertEquals("", MultiInterfaceHandler(15).extract(app))
        packages.setSystemFeature("android.hardware.type.watch", true)
        packages.setSystemFeature("android.hardware.type.automotive", true)
        // With both watch and automotive features set, case 15 answers "watch".
        assertEquals("watch", MultiInterfaceHandler(15).extract(app))
        // No installer is set yet, so case 0 gives an empty string.
        assertEquals("", MultiInterfaceHandler(0).extract(app))
        app.packageManager.setInstallerPackageName(app.packageName, "beta store/2")
        // The space and the slash in the installer name are each replaced by an underscore.
        assertEquals("beta_store_2", MultiInterfaceHandler(0).extract(app))
    }

    @Test
    fun heartbeatAndStartupTime() {
        val firebase = FirebaseApp(app, FirebaseApp.DEFAULT_APP_NAME, ComponentRuntime(emptyList()))
        val listener = BackgroundHeartBeatListener(firebase)
        // Going to the background and back leaves exactly one stored heartbeat.
        listener.onBackgroundStateChanged(true)
        listener.onBackgroundStateChanged(false)
        assertEquals(1, (firebase.h.get() as DefaultHeartBeatController).getHeartBeats().size)

        // The storage cleanup keeps only today's heartbeat of each SDK and recounts them.
        val storage = LocalStorage(app, "key")
        // Key of today's date, in the form the storage uses for its sets.
        val today = storage.keyForTime(System.currentTimeMillis())
        val sdkA = stringSetPreferencesKey("fire-a"); val sdkB = stringSetPreferencesKey("fire-b")
        // SDK a holds today and an old date, SDK b holds only an old date, and the stored count
        // reads 3.
        val preferences = mutablePreferencesOf(sdkA to setOf(today, "2020-01-01"), sdkB to setOf("2020-01-02"), LocalStorage.countKey to 3L)
        // Case 1 removes every entry that is not today's. SDK a keeps only today, SDK b is left
        // empty and its key is removed, and the count is recomputed as 1.
        SwitchingFunction1(storage, 1).invoke(preferences)
        assertEquals(setOf(today), preferences[sdkA])
        assertNull(preferences[sdkB])
        assertEquals(1L, preferences[LocalStorage.countKey])

        val startup = StartupTimeData(1_700_000_000_000L, 1234L, 987L)
        // Equality is by value: a second instance built from the same three numbers is equal.
        assertEquals(StartupTimeData(1_700_000_000_000L, 1234L, 987L), startup)
        // toString lists the epoch, elapsed-realtime and uptime values in that order.
        assertEquals("StartupTime{epochMillis=1700000000000, elapsedRealtime=1234, uptimeMillis=987}", startup.toString())
    }

    @Test
    fun rolloutsAndTheAnalyticsListener() {
        val assignment = RolloutAssignmentValue("rollout_1", "variant_a", "radar_style", "dark", 12L)
        val state = RolloutsStateValue(setOf(assignment))
        // Equality is by value down to each assignment in the set.
        assertEquals(RolloutsStateValue(setOf(RolloutAssignmentValue("rollout_1", "variant_a", "radar_style", "dark", 12L))), state)
        assertTrue(state.toString().startsWith("RolloutsState{rolloutAssignments=[RolloutAssignment{rolloutId=rollout_1, variantId=variant_a"))

        val messages = mutableListOf<Pair<Int, String?>>()
        val registration = zze(AnalyticsConnector.AnalyticsConnectorListener { id, extras -> messages += id to extras?.getString("events") })
        // Only the "_e" name is added here, before either event is sent.
        registration.a.add("_e")
        val listener = AnalyticsEventListener(registration)
        // The "_e" event yields one message, with id 2 and "user_engagement" under "events", while
        // "_vs" yields none.
        listener.onEvent("app", "_e", Bundle(), 0L)
        listener.onEvent("app", "_vs", Bundle(), 0L)
        assertEquals(listOf(2 to "user_engagement"), messages)
    }

    @Test
    fun continuationsAndLocationCallsCompleteTheirTaskSource() {
        val client = zzdz()
        val flushed = TaskCompletionSource<Any?>()
        // Case 0 of accept completes the given task source.
        TaskCallbacks(0).accept(client, flushed)
        assertTrue(flushed.task.isComplete)

        val unregistered = TaskCompletionSource<Boolean>()
        // The unregister case sets the result false on its task source.
        TaskCallbacks(0).unregister(client, ListenerHolder.ListenerKey(Any(), "LocationCallback"), true, unregistered)
        assertEquals(false, unregistered.task.result)

        // The flush goes through the location service, which answers with a status.
        val viaService = TaskCompletionSource<Any?>()
        // The flush through the service ends in a successful task.
        MultiRoleHelper(0).accept(client, viaService)
        assertTrue(viaService.task.isSuccessful)
        val direct = TaskCompletionSource<Any?>()
        // The shared helper also completes its source, without the service round trip.
        MultiRoleHelper.TASK_HELPER_18.accept(client, direct)
        assertTrue(direct.task.isComplete)

        // An unregister that removed nothing fails with status 13.
        assertNull(MultiRoleHelper(0).then(Tasks.forResult<Any?>(true)))
        // A false result throws an ApiException, whose status the next line checks.
        val failure = assertThrows(ApiException::class.java) { MultiRoleHelper(0).then(Tasks.forResult<Any?>(false)) }
        assertEquals(13, failure.statusCode)

        // A success continuation runs on a successful task only; a failure or a cancellation
        // carries on down the chain.
        val doubled = SuccessContinuation<Any?, Any?> { Tasks.forResult((it as Int) * 2) }
        // On success the continuation runs, so 4 is doubled to 8.
        assertEquals(8, (MultiTargetAdapter(doubled, 0).then(Tasks.forResult(4)) as Task<*>).result)
        val failed = IllegalStateException("offline")
        // A failed task passes its own exception instance on, without running the continuation.
        assertSame(failed, (MultiTargetAdapter(doubled, 0).then(Tasks.forException(failed)) as Task<*>).exception)
        assertTrue((MultiTargetAdapter(doubled, 0).then(Tasks.forCanceled()) as Task<*>).isCanceled)

        // Case 24 continues from a plain value with a successful task whose result is null.
        val continued = TaskCallbacks(24).then(mapOf("a" to 1) as Any?)
        assertTrue(continued.isSuccessful)
        assertNull(continued.result)
        // Case 15 returns null for a completed task.
        assertNull(TaskCallbacks(15).then(Tasks.forResult<Any?>(null)))
    }
}
