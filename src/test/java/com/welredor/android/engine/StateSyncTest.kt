/*
 * Tests the state-sync path piece by piece: fetching, storing and polling the script; the
 * JavaScript engine's deltas; the tracking lambda that starts the engine or moves it to another
 * user or session; the manager's sync; and the recording of third-party-data usage. Collaborators
 * are test doubles: a repository that counts stores, a pass-through error handler, a script API
 * that calls the local server over OkHttp, proxies that throw for parts these steps don't reach,
 * and a cancelled coroutine scope. Every engine is built on Schedulers.trampoline(), which runs
 * its work on the calling thread, so call lists and delta indexes can be asserted right after each
 * call.
 */
package com.welredor.android.engine

import arrow.core.Some
import arrow.core.Tuple5
import arrow.core.Tuple6
import com.google.gson.Gson
import com.hearst.magnumapi.server.LocalJsonServer
import com.welredor.android.common.MemoryRepositoryAdapter
import com.welredor.android.common.room.WelredorDatabase
import com.welredor.android.event.SegmentEventProcessorImpl
import com.welredor.android.event.SessionIdProvider
import com.welredor.android.network.NetworkConnectivityProvider
import io.reactivex.Completable
import net.sydalor.android.sync.StateSyncManagerLambda
import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.common.RepositoryAdapterFactory
import com.welredor.android.common.RepositoryKey
import com.welredor.android.config.ConfigProvider
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.engine.api.ScriptApi
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.event.SegmentEventProcessor
import com.welredor.android.event.UserIdAndSessionId
import com.welredor.android.event.db.model.EventEntity
import com.welredor.android.event.db.model.mapToEvent
import com.welredor.android.identify.AliasPublisher
import com.welredor.android.identify.AliasStorage
import com.welredor.android.internal.errorreporting.ErrorReporter
import com.welredor.android.logging.Logger
import com.welredor.android.lookalike.LookalikeDataProviderImpl
import com.welredor.android.metrics.Metric
import com.welredor.android.metrics.MetricTracker
import com.welredor.android.network.NetworkErrorHandler
import com.welredor.android.rhinoengine.NativeStateSyncEngine
import com.welredor.android.rhinoengine.StateSyncCallTracker
import com.welredor.android.thirdparty.ThirdPartyDataProviderImpl
import java.util.concurrent.TimeUnit
import io.reactivex.subjects.PublishSubject
import com.welredor.android.thirdparty.ThirdPartyDataUsageRecorder
import com.welredor.queryengine.queries.QueryManager
import com.welredor.queryengine.queries.QueryStates
import io.reactivex.CompletableTransformer
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.Collections
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import net.sydalor.android.sync.StateSyncTrackingLambda
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StateSyncTest {
    /**
     * Its root is the folder the local server answers from, and scriptFile writes the script
     * endpoint's response into it.
     */
    @get:Rule
    val dir = TemporaryFolder()

    private val server by lazy { LocalJsonServer(dir.root) }
    /**
     * A getter, so each access recreates the parent directories before the file is written.
     */
    private val scriptFile get() = File(dir.root, "native-state-sync/ws-1").apply { parentFile.mkdirs() }
    private val script = javaClass.getResource("/statesync/script.js")!!.readText()
    /**
     * Collects messages both from the repository's error reporter and from the error handler's
     * logError.
     */
    private val errors = Collections.synchronizedList(mutableListOf<String>())
    /**
     * Records every value stored, in order, so the test can check that an unchanged script is not
     * stored again.
     */
    private val stores = Collections.synchronizedList(mutableListOf<String?>())

    @After
    fun stopKoinOfThisTest() {
        // Reading server here creates it if the test never did, so it is closed in either case.
        server.close()
        stopKoin()
    }

    // The SDK's repository of the script, counting what is stored in it.
    private val repository = RepositoryKey.StateSyncScript.repository(
        RepositoryAdapterFactory(RuntimeEnvironment.getApplication(), Gson(), object : ErrorReporter {
            override fun report(message: String, throwable: Throwable) { errors += message }
        })
    ).let { stored ->
        object : NamedRepositoryAdapter<String?> by stored {
            // All other members are delegated; store forwards the value first and then records it.
            override fun store(value: String?) = stored.store(value).also { stores += value }
        }
    }

    /**
     * Applies no retries, and logError only appends the message; doOnError still passes the
     * failure on.
     */
    private val errorHandler = object : NetworkErrorHandler {
        override fun <T> retryWhenConnected() = SingleTransformer<T, T> { it }
        override fun <T> logError(errorMessageFunc: (Throwable) -> String) =
            SingleTransformer<T, T> { call -> call.doOnError { errors += errorMessageFunc(it) } }
        override fun logErrorCompletable(errorMessageFunction: (Throwable) -> String) = CompletableTransformer { it }
    }

    /**
     * Builds a new provider on each call, but always with the same repository, so a restarted
     * provider sees the script stored earlier. A javaScriptRetrievalInSeconds of 1 sets the
     * one-second polling. scriptApi is declared below but is initialized with the instance, before
     * any test calls this.
     */
    private fun provider() = FetchingScriptProvider(
        ScriptProviderImpl_Factory.create().get(),
        "ws-1",
        repository,
        ConfigProvider { Observable.just(SdkConfiguration("key", javaScriptRetrievalInSeconds = 1)) },
        errorHandler,
        scriptApi::getNativeStateSyncJson,
    )

    // The script endpoint at the local server: GET native-state-sync/{workspaceId}, failing with the HTTP code.
    private val scriptApi = object : ScriptApi {
        // fromCallable defers the blocking HTTP call until subscription, so each poll makes a new
        // request.
        override fun getNativeStateSyncJson(workspaceId: String) = Single.fromCallable {
            val request = Request.Builder().url("http://127.0.0.1:${server.port}/native-state-sync/$workspaceId").build()
            OkHttpClient().newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                response.body!!.string()
            }
        }
    }

    /**
     * The first fetch publishes and stores v1. Polls of the same text add no store, v2 is stored
     * and cached, and a restart with the server's file gone falls back to v2.
     */
    @Test
    fun theScriptIsFetchedStoredWhenChangedPolledAndFallsBackToTheStoredOne() {
        // The file ends in a newline, but the assertions below expect the published and stored
        // script without it.
        scriptFile.writeText("$script\n// v1\n")
        val provider = provider()
        // Subscribed before run() so the first published script is not missed.
        val scripts = provider.scriptProvider.script.test()
        val running = provider.run().subscribe()
        scripts.awaitCount(1)
        assertEquals("$script\n// v1", scripts.values()[0])

        // Polled each second: the same script is fetched again but not stored again.
        Thread.sleep(2_500)
        // Within 2.5 s at one poll per second there are at least the first fetch and one poll.
        assertTrue(server.requests.count { it.path == "/native-state-sync/ws-1" } >= 2)
        assertEquals(listOf("$script\n// v1"), stores.toList())

        // A changed script is stored, published and becomes the cached one.
        scriptFile.writeText("$script\n// v2\n")
        // awaitCount waits, with RxJava's default timeout, until a later poll picks up v2.
        scripts.awaitCount(2)
        assertEquals("$script\n// v2", scripts.values()[1])
        assertEquals(listOf("$script\n// v1", "$script\n// v2"), stores.toList())
        assertEquals(Some("$script\n// v2"), provider.cachedScript)
        // Disposing the subscription stops the polling before the provider is restarted.
        running.dispose()

        // The server has no script: a new start falls back to the stored one.
        scriptFile.delete()
        // The restarted provider's first fetch fails, so it publishes the stored v2 and logs
        // "Failure fetching script" through logError.
        val restarted = provider()
        val fallback = restarted.scriptProvider.script.test()
        val again = restarted.run().subscribe()
        fallback.awaitCount(1)
        again.dispose()
        assertEquals("$script\n// v2", fallback.values()[0])
        assertTrue(errors.contains("Failure fetching script"))
    }

    /**
     * Runs the engine's calls in order and checks each delta by its index: start yields three,
     * processEvents one, each updateData one, and updateScript one.
     */
    @Test
    fun theEngineStartsOnTheScriptIsUpdatedAndComputesItsDelta() {
        val calls = Collections.synchronizedList(mutableListOf<String>())
        // Records only the name of each engine call, so the order of calls can be compared.
        val engine = NativeStateSyncEngine(object : StateSyncCallTracker {
            override fun trackCall(name: String, arguments: Map<String, String>) { calls += name }
        }, Gson(), Schedulers.trampoline())
        val deltas = engine.deltas.test()
        // Builds an event with fixed user, session and view ids; only its name varies.
        val event = { name: String -> EventEntity(1, "u1", name, Date(0), "s1", "v1", emptyList(), emptyMap(), "UNPUBLISHED") }

        // Creates the engine from the script, then fills its event cache and prior state before
        // start, so the first delta reflects both.
        engine.create(script)
        engine.setEventsCache(listOf(mapToEvent(event("page_view"))))
        engine.updateInternalState(QueryStates.create(mapOf("seen_old" to setOf("gam"))))
        engine.start("u1", "s1", mutableMapOf("acme" to "1"), mutableSetOf("7"), LookalikeData(listOf("c9")), false)

        // init, then the user in its segments, then the environment: the external data and the lookalike cohort.
        assertEquals(listOf("init", "calculateDelta", "updateUser", "calculateDelta", "updateEnvironment", "calculateDelta"), calls.toList())
        // Delta 0 comes from start: the cached page_view enters seen_page_view and the prior
        // state's seen_old is exited.
        assertEquals(QueryManager.Delta(listOf("seen_page_view"), listOf("seen_old")), deltas.values()[0])
        // Delta 2 follows updateEnvironment and enters the external data's acme and the cohort c9;
        // delta 1 is not checked.
        assertEquals(QueryManager.Delta(listOf("tpd_acme", "lookalike_c9"), emptyList()), deltas.values()[2])
        // tpd_acme is activated under both keys, while seen_page_view goes only to "gam" and
        // lookalike_c9 only to "xandr".
        assertEquals(mapOf("gam" to listOf("seen_page_view", "tpd_acme"), "xandr" to listOf("lookalike_c9", "tpd_acme")), engine.queryStates.activatedQueries())
        assertEquals("u1", engine.stateValues.value!!["userId"])

        // New events enter segments; new user data replaces the old, whose segment is exited.
        engine.processEvents(listOf(event("video_start").mapToEvent()))
        engine.updateData(mapOf("plan" to "pro"))
        // The second updateData replaces the first, so delta 5 enters data_tier and exits
        // data_plan; delta 4 is not checked.
        engine.updateData(mapOf("tier" to "gold"))
        assertEquals(QueryManager.Delta(listOf("seen_video_start"), emptyList()), deltas.values()[3])
        assertEquals(QueryManager.Delta(listOf("data_tier"), listOf("data_plan")), deltas.values()[5])
        // The processed event is added to the history after page_view.
        assertEquals(listOf("page_view", "video_start"), engine.eventHistory.map { it.name })

        // A new script version takes the user's state on.
        engine.updateScript(script.replace("\"seen_\"", "\"viewed_\""))
        // With the prefix renamed, both events' viewed_ queries enter and their seen_ queries exit
        // in a single delta.
        assertEquals(QueryManager.Delta(listOf("viewed_page_view", "viewed_video_start"), listOf("seen_page_view", "seen_video_start")), deltas.values()[6])
    }

    // A scope that runs nothing (the alias storage's start-up work is not part of these steps).
    private val idle = CoroutineScope(Job().apply { cancel() })

    // A part of the SDK these steps don't reach.
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> throw UnsupportedOperationException(method.name) } as T

    /**
     * The lambda at index 0 starts the engine with metrics. At index 1 it moves the engine to
     * another user, resetting transitions and counting a reinitialisation, and a new session of
     * the same user only updates the environment.
     */
    @Test
    fun theTrackingLambdaStartsTheEngineWithItsMetricsThenMovesItToAnotherUserOrSession() {
        val calls = Collections.synchronizedList(mutableListOf<String>())
        val metrics = Collections.synchronizedList(mutableListOf<String>())
        val transitions = Collections.synchronizedList(mutableListOf<String>())
        val engine = NativeStateSyncEngine(object : StateSyncCallTracker {
            override fun trackCall(name: String, arguments: Map<String, String>) { calls += name }
        }, Gson(), Schedulers.trampoline())
        // The tracker keeps the user the engine was last started for, which is checked as
        // tracker.data below.
        val tracker = StateSyncEngineStateTracker(engine)
        // The reporter is a throwing proxy, so any error report from this repository would fail
        // the test.
        val kept = RepositoryKey.InternalQueryStates.repository(RepositoryAdapterFactory(RuntimeEnvironment.getApplication(), Gson(), unused()))
        // Stored as a pair of user id and states, so that u1's earlier seen_old is exited when the
        // engine starts.
        kept.store("u1" to QueryStates.create(mapOf("seen_old" to setOf("gam"))))
        // The lookalike fetch never emits, and the other collaborators are proxies that throw if
        // these steps reach them.
        val manager = StateSyncManager(
            ThirdPartyDataProviderImpl(unused(), unused(), unused(), unused(), unused()),
            LookalikeDataProviderImpl({ Single.never() }, unused(), unused()),
            unused(),
            kept,
            object : MetricTracker { override fun trackMetric(metric: Metric) { metrics += metric.name } },
            Logger(),
            object : SegmentEventProcessor {
                // Records each call as user:count, which shows the user a transition reset is made
                // for.
                override fun processEvents(userId: String, events: Sequence<EventEntity>) { transitions += "$userId:${events.count()}" }
                override fun segmentStateObservable() = Observable.never<Pair<String?, Set<String>>>()
            },
            unused(), unused(), unused(), unused(),
            AliasStorage(unused(), unused(), Logger(), AliasPublisher(unused(), unused(), unused(), Logger(), idle), idle) { 0L },
            Schedulers.trampoline(),
            engine,
        )
        val page = EventEntity(1, "u1", "page_view", Date(0), "s1", "v1", emptyList(), emptyMap(), "UNPUBLISHED").mapToEvent()

        // Index 0 takes a Tuple6 of script, user and session, events, external data, lookalike
        // data and a flag; the "gam" entry 7 becomes tpd_gam under both keys.
        StateSyncTrackingLambda(manager, tracker, 0)
            .invoke(Tuple6(script, UserIdAndSessionId("u1", "s1"), listOf(page), mapOf("gam" to listOf("7")), LookalikeData(listOf("c9")), false))
        assertEquals(listOf("init", "calculateDelta", "updateUser", "calculateDelta", "updateEnvironment", "calculateDelta"), calls.toList())
        // The first start records the task duration, an initialisation and memory, in that order.
        assertEquals(listOf("sdk_initialisation_task_duration_seconds", "sdk_initialisations_total", "memory_used_bytes"), metrics.toList())
        assertEquals(mapOf("gam" to listOf("seen_page_view", "tpd_gam"), "xandr" to listOf("lookalike_c9", "tpd_gam")), engine.queryStates.activatedQueries())
        assertEquals("u1", tracker.data!!.userId)

        // Another user: the segment transitions are reset and the engine moves to the user, timed.
        StateSyncTrackingLambda(manager, tracker, 1)
            .invoke(Tuple5(UserIdAndSessionId("u2", "s2"), true, mapOf("xandr" to listOf("8")), LookalikeData(emptyList()), true))
        // The move to u2 hands the processor an empty sequence for u2.
        assertEquals(listOf("u2:0"), transitions.toList())
        // drop(6) skips the first start's calls; moving to another user runs no init.
        assertEquals(listOf("updateUser", "calculateDelta", "updateEnvironment", "calculateDelta"), calls.drop(6))
        // The three metrics after the first start are duration, memory and then a reinitialisation
        // instead of an initialisation.
        assertEquals(listOf("sdk_initialisation_task_duration_seconds", "memory_used_bytes", "sdk_reinitialisations_total"), metrics.drop(3))
        assertEquals("u2", engine.stateValues.value!!["userId"])

        // A new session of the same user only moves the engine's session, with no metrics.
        StateSyncTrackingLambda(manager, tracker, 1)
            .invoke(Tuple5(UserIdAndSessionId("u2", "s3"), false, emptyMap<String, List<String>>(), LookalikeData(emptyList()), null))
        // drop(10) skips the earlier ten calls; a session change only updates the environment.
        assertEquals(listOf("updateEnvironment", "calculateDelta"), calls.drop(10))
        // Still 6 metrics, the three from each earlier invocation, so the session change tracked
        // none.
        assertEquals(6, metrics.size)
        assertEquals("s3", engine.stateValues.value!!["sessionId"])
    }

    /**
     * The manager's sync starts the engine from the script, the stored event and the kept state.
     * The query states then passed to index 2 are kept for the user, and their size is tracked
     * again.
     */
    @Test
    fun theManagersSyncStartsTheEngineWithTheScriptAndTheUsersKeptStateThenKeepsTheQueryStates() {
        val calls = Collections.synchronizedList(mutableListOf<String>())
        val metrics = Collections.synchronizedList(mutableListOf<String>())
        val engine = NativeStateSyncEngine(object : StateSyncCallTracker {
            override fun trackCall(name: String, arguments: Map<String, String>) { calls += name }
        }, Gson(), Schedulers.trampoline())
        val deltas = engine.deltas.test()
        val database = WelredorDatabase(RuntimeEnvironment.getApplication())
        // This u1 page_view is what produces seen_page_view in the first delta.
        database.eventDao().insert(EventEntity(0, "u1", "page_view", Date(0), "s0", "v1", emptyList(), emptyMap(), "UNPUBLISHED"))
        val kept = RepositoryKey.InternalQueryStates.repository(RepositoryAdapterFactory(RuntimeEnvironment.getApplication(), Gson(), unused()))
        kept.store("u1" to QueryStates.create(mapOf("seen_old" to setOf("gam"))))
        // Holds the identity map and the segments map as a pair, with acme matched to segment 1.
        val tpd = MemoryRepositoryAdapter<Pair<Map<String, String>, Map<String, List<String>>>>()
        tpd.store(mapOf("email" to "a@b.c") to mapOf("acme" to listOf("1")))
        val manager = StateSyncManager(
            ThirdPartyDataProviderImpl(unused(), unused(), tpd, unused(), unused()),
            LookalikeDataProviderImpl({ Single.just(LookalikeData(listOf("c9"))) }, errorHandler, MemoryRepositoryAdapter()),
            object : NetworkConnectivityProvider { override val observable = Observable.just(NetworkConnectivityProvider.Status.CONNECTED) },
            kept,
            object : MetricTracker { override fun trackMetric(metric: Metric) { metrics += metric.name } },
            Logger(),
            SegmentEventProcessorImpl(Logger(), unused(), unused(), unused()),
            object : SessionIdProvider { override fun sessionIdObservable() = Observable.just(UserIdAndSessionId("u1", "s1")) },
            script.let { text -> object : ScriptProvider { override val script: Observable<String> = Observable.just(text) } },
            ConfigProvider { Observable.just(SdkConfiguration("key")) },
            database.eventDao(),
            AliasStorage(database.aliasDao(), unused(), Logger(), AliasPublisher(unused(), unused(), unused(), Logger(), idle), idle) { 0L },
            Schedulers.trampoline(),
            engine,
        )

        // A second after the sync starts, the engine starts with the script, the user's processed event and kept state.
        val sync = (StateSyncManagerLambda(manager, 0).invoke(0L) as Completable).test()
        // Polls every 50 ms until the size metric appears, the sync fails, or 10 s pass.
        val started = System.currentTimeMillis()
        while (metrics.none { it == "query_state_size_total_bytes" } && sync.errorCount() == 0 && System.currentTimeMillis() - started < 10_000) Thread.sleep(50)
        // Checked after the loop so that a failed sync reports its error instead of the asserts
        // below failing.
        sync.assertNoErrors()
        assertEquals(listOf("init", "calculateDelta", "updateUser", "calculateDelta", "updateEnvironment", "calculateDelta"), calls.toList())
        assertEquals(QueryManager.Delta(listOf("seen_page_view"), listOf("seen_old")), deltas.values()[0])
        assertEquals("u1", engine.stateValues.value!!["userId"])
        assertTrue(metrics.containsAll(listOf("sdk_initialisation_task_duration_seconds", "memory_used_bytes", "query_state_size_total_bytes")))

        // The query states that follow are kept for the user, with their size.
        // (once the sync, past the engine's start, listens for them)
        while (!manager.queryStatesSubject.hasObservers() && System.currentTimeMillis() - started < 20_000) Thread.sleep(50)
        // Passes the engine's current states directly to index 2, the handler that keeps them for
        // the user.
        StateSyncManagerLambda(manager, 2).invoke("u1" to engine.queryStates)
        assertEquals(engine.queryStates.activatedQueries(), kept.get()!!.second.activatedQueries())
        // Two size metrics in total: one from the sync's start and one from keeping these states.
        assertEquals(2, metrics.count { it == "query_state_size_total_bytes" })
        // The sync does not complete on its own, so it is disposed.
        sync.dispose()
    }

    /**
     * "beta" is excluded by the configuration. An oversized usage is dropped and a repeat of the
     * stored usage is ignored, so exactly one usage is saved.
     */
    @Test
    fun theActivationsUsageIsRecordedLessTheExcludedSourcesWithinTheSizeLimitAndOnlyWhenChanged() {
        val dao = WelredorDatabase(RuntimeEnvironment.getApplication()).thirdPartyDataDao()
        // A subject, so that the test decides what states arrive and when the stream completes.
        val states = PublishSubject.create<Pair<*, *>>()
        val recording = ThirdPartyDataUsageRecorder(dao, unused()) { Date() }
            .record(states, Observable.just(SdkConfiguration("key", tpdReportingExclusions = listOf("beta")))).test()
        // With "beta" excluded, "gam" keeps only acme and "xandr" has nothing left.
        val used = mapOf("gam" to mapOf("acme" to listOf("1"), "beta" to listOf("2")), "xandr" to mapOf("beta" to listOf("2")))
        states.onNext("u1" to QueryStates(emptyMap(), used))
        // Too large to report (over 51200 bytes): not stored; the same usage again is not stored twice.
        states.onNext("u1" to QueryStates(emptyMap(), mapOf("gam" to mapOf("acme" to List(10_000) { "segment" }))))
        states.onNext("u1" to QueryStates(emptyMap(), used))
        // Completing the subject lets record() complete, and await returns true if that happens
        // within 10 s.
        states.onComplete()
        assertTrue(recording.await(10, TimeUnit.SECONDS))
        // One row: the first usage with beta removed, and no entry for "xandr", whose only source
        // was excluded.
        assertEquals(listOf("{gam={acme=[1]}}"), dao.getUsages().blockingFirst().map { it.tpdSegments.toString() })
    }
}
