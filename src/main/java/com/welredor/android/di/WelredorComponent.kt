package com.welredor.android.di

import android.content.Context
import com.google.gson.Gson
import com.welredor.android.EventTrackerImpl
import com.welredor.android.TriggersProviderImpl
import com.welredor.android.activations.ActivationsProviderImpl
import com.welredor.android.classificationmodels.ClmProvider
import com.welredor.android.common.MemoryRepositoryAdapter
import com.welredor.android.common.room.WelredorDatabase
import com.welredor.android.config.FetchingConfigProvider
import com.welredor.android.config.SdkEnabledProvider
import com.welredor.android.config.api.ConfigApi
import com.welredor.android.context.ClientContextProviderImpl
import com.welredor.android.context.PlatformProvider
import com.welredor.android.debug.DebugActionRecorder
import com.welredor.android.engine.QueryStatesProvider
import com.welredor.android.engine.SessionQuerySegmentsProvider
import com.welredor.android.engine.StateSyncEngineStateTracker
import com.welredor.android.event.ContextualInformationProvider
import com.welredor.android.event.EnrichmentSourceProviderImpl
import com.welredor.android.event.EventAggregatorImpl
import com.welredor.android.event.EventEnricherImpl
import com.welredor.android.event.EventProcessor
import com.welredor.android.event.EventPublisher
import com.welredor.android.event.JitterEndTimeProducer
import com.welredor.android.event.ProcessedEventHandlerImpl
import com.welredor.android.event.SessionIdProvider
import com.welredor.android.event.UserIdAndSessionId
import com.welredor.android.event.UserSessionIdProvider
import com.welredor.android.event.api.HttpEnrichmentApi
import com.welredor.android.event.api.HttpEventsApi
import com.welredor.android.event.db.model.EventEntity
import com.welredor.android.identify.AliasStorageImpl
import com.welredor.android.identify.FetchingUserIdProviderImpl
import com.welredor.android.identify.UserIdProviderImpl_Factory
import com.welredor.android.internal.ClientContextRecorderImpl
import com.welredor.android.internal.RunningDependencies
import com.welredor.android.internal.Sdk
import com.welredor.android.internal.SdkRepository
import com.welredor.android.internal.StoredStringAdapter
import com.welredor.android.internal.errorreporting.ErrorPublisher
import com.welredor.android.internal.errorreporting.LoggingErrorReporter
import com.welredor.android.internal.errorreporting.StoringErrorReporter
import com.welredor.android.internal.errorreporting.api.ErrorsApi
import com.welredor.android.internal.errorreporting.db.model.HostApp
import com.welredor.android.logging.Logger
import com.welredor.android.metrics.DefaultMetricUpdater_Factory
import com.welredor.android.metrics.MetricPublisher
import com.welredor.android.metrics.MetricTrackerImpl
import com.welredor.android.metrics.api.MetricsApi
import com.welredor.android.network.NetworkConnectivityProviderImpl
import com.welredor.android.network.NetworkErrorHandlerImpl
import com.welredor.android.rhinoengine.NativeStateSyncEngine
import com.welredor.queryengine.queries.QueryStates
import com.welredor.android.common.RepositoryKey
import com.welredor.android.engine.FetchingScriptProvider
import com.welredor.android.engine.ScriptProviderImpl_Factory
import com.welredor.android.engine.StateSyncManager
import com.welredor.android.engine.api.HttpScriptApi
import com.welredor.android.engine.api.ScriptApi
import com.welredor.android.event.SegmentEventProcessorImpl
import com.welredor.android.identify.UserIdStorage
import com.welredor.android.lookalike.LookalikeDataProviderImpl
import com.welredor.android.lookalike.api.LookalikeDataApi
import com.welredor.android.network.NetworkConnectivityProvider
import com.welredor.android.thirdparty.ThirdPartyDataEventProcessorImpl
import com.welredor.android.thirdparty.ThirdPartyDataProcessorImpl
import com.welredor.android.thirdparty.ThirdPartyDataProviderImpl
import com.welredor.android.thirdparty.ThirdPartyDataUsagePublisher
import com.welredor.android.thirdparty.ThirdPartyDataUsageRecorder
import com.welredor.android.thirdparty.api.ThirdPartyDataApi
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom
import java.util.Date
import kotlinx.coroutines.rx2.rxSingle
import net.sydalor.android.dispatch7.SwitchingFunction1
import net.sydalor.android.event.TransitionStateMapper
import net.sydalor.android.references.EventHandlerAdapter
import net.sydalor.android.sync.StateSyncManagerLambda
import dagger.internal.DoubleCheck
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.UUID
import java.util.concurrent.Executors
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.rx2.rxCompletable
import net.sydalor.android.callbacks3.publishErrors
import net.sydalor.android.di.CallbackDispatcher
import net.sydalor.android.event.ProcessedEventsUpdater
import net.sydalor.android.event.eventProcessingTransformer
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The SDK's component, written by hand in place of the one Dagger would generate: it builds each
 * singleton once, the generated factories where the tree has them. [baseUrl] is where the SDK's
 * API is served (a setting), [key] the app's key there, and [optedOut] tells whether the user
 * opted out (which disables the SDK).
 */
class WelredorComponent(
    context: Context,
    private val key: String,
    private val baseUrl: String,
    private val optedOut: () -> Boolean,
) {
    private val application = context.applicationContext
    private val gson = Gson()
    private val logger = Logger()
    private val database = WelredorDatabase(application)
    /** The SDK's current user id, as its user id storage sets it. */
    private val userIds = UserIdProviderImpl_Factory.create().get()
    private val errorReporter = StoringErrorReporter(
        logger, database.errorDao(), { PlatformProvider(application).platform }, CoroutineScope(SupervisorJob() + Dispatchers.IO),
        { userIds.userId },
        application.packageManager.getPackageInfo(application.packageName, 0)
            .let { HostApp(application.packageName, it.versionName ?: it.longVersionCode.toString()) },
    )
    private val repository = SdkRepository(application)
    private val okHttpClient = OkHttpClient()
    private val clientContextRecorder = ClientContextRecorderImpl()
    private val connectivity = NetworkConnectivityProviderImpl(errorReporter, application)
    private val networkErrorHandler = NetworkErrorHandlerImpl(logger, connectivity)
    private val configProvider by lazy { FetchingConfigProvider(ConfigApi(okHttpClient, baseUrl), key, repository, gson, networkErrorHandler) }
    private val debugActionRecorder = DebugActionRecorder()
    private val metricTracker = MetricTrackerImpl(database.metricDao()) { clientContextRecorder.referrer?.toString() }
    private val jitterEndTimeProducer = JitterEndTimeProducer(repository)
    private val eventScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The state-sync engine, on its own thread: its manager starts it, and it processes events once started. */
    private val engine = NativeStateSyncEngine(null, gson, Schedulers.from(Executors.newSingleThreadExecutor { Thread(it).apply { isDaemon = true } }))
    private val engineTracker = StateSyncEngineStateTracker(engine)

    /** The query states the state-sync engine computes; segments, triggers and activations follow them. */
    val queryStates: BehaviorSubject<QueryStates> = BehaviorSubject.create()

    /** The SDK's API (identify, classification models, metrics) as Retrofit serves it. */
    private val retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    private val metricPublisher by lazy {
        MetricPublisher(retrofit.create(MetricsApi::class.java), database.metricDao(), networkErrorHandler, true, PlatformProvider(application), logger)
    }

    /** The stored events not yet processed, with the open page views' events kept among them. */
    private val eventAggregator by lazy { EventAggregatorImpl(database.eventDao(), debugActionRecorder, SupervisorJob()) }

    private val runningDependencies: Provider<RunningDependencies> = DoubleCheck.provider(Provider {
        val eventTracker = EventTrackerImpl()
        val contextualInformationProvider = ContextualInformationProvider(MemoryRepositoryAdapter())
        val userIdStorage = FetchingUserIdProviderImpl(
            userIds,
            StoredStringAdapter(repository, "userId"),
            logger,
        ) { UUID.randomUUID().toString() }
        // One session per run of the SDK, for the user of the moment.
        val sessionId = UUID.randomUUID().toString()
        val sessions = object : SessionIdProvider {
            override fun sessionIdObservable(): Observable<UserIdAndSessionId> =
                userIdStorage.userIdObservable().map { UserIdAndSessionId(it, sessionId) }
        }
        RunningDependencies(
            application,
            gson,
            retrofit,
            configProvider,
            database,
            logger,
            sessions,
            QueryStatesProvider(queryStates),
            networkErrorHandler,
            clientContextRecorder,
            errorReporter,
            eventTracker,
            contextualInformationProvider,
            userIdStorage,
            metricTracker,
            ErrorPublisher(database.errorDao(), ErrorsApi(okHttpClient, baseUrl, gson)),
            listOf(
                storedTrackedEvents(eventTracker),
                processedEvents(contextualInformationProvider, UserSessionIdProvider(userIdStorage) { UUID.randomUUID().toString() }),
                publishedEvents(),
                publishedErrors(),
                // The metrics stored by earlier runs are published once the configuration is known.
                configProvider.configuration.firstOrError().flatMapCompletable { metricPublisher.publish(it) },
                stateSync(sessions, userIdStorage),
            ),
            eventAggregator,
        )
    })

    private val eventDao get() = database.eventDao()

    /** Each tracked event, counted in the metrics context, enriched from the SDK's API as the configuration asks, is stored as not yet processed (the table trimmed to eventsCacheSizeLimit). */
    @Suppress("UNCHECKED_CAST")
    private fun storedTrackedEvents(eventTracker: EventTrackerImpl): Completable {
        val api = HttpEnrichmentApi(okHttpClient, baseUrl, gson)
        val enricher = EventEnricherImpl(EnrichmentSourceProviderImpl(configProvider, networkErrorHandler, api, api))
        return eventTracker.trackedEvents.doOnNext { metricTracker.trackEvent() }.concatMapCompletable { event ->
            configProvider.configuration.firstOrError().flatMapCompletable { config ->
                (CallbackDispatcher(event.eventProperties, event.clientInfo, 26, enricher).invoke(config) as Single<Map<String, Any?>>)
                    .map { properties -> EventEntity(0, null, event.eventName, event.time, null, event.viewId, emptyList(), properties, "UNPUBLISHED") }
                    .flatMapCompletable { entity -> Completable.fromCallable { eventDao.insertEvents(config.eventsCacheSizeLimit, entity) } }
                    .doOnError { errorReporter.report("Error tracking event ${event.eventName}", it) }
                    .onErrorComplete()
            }
        }
    }

    /** The stored events, as they come, given their user, session and segments, handed to the engine and stored back as processed. */
    private fun processedEvents(cohorts: ContextualInformationProvider, sessions: UserSessionIdProvider): Completable {
        val processor = EventProcessor(cohorts)
        val updater = ProcessedEventsUpdater(ProcessedEventHandlerImpl(logger, eventDao), 0)
        return eventAggregator.events
            .compose(processor.eventProcessingTransformer(engineTracker, engine, SessionQuerySegmentsProvider(sessions, queryStates)))
            .doOnNext { updater(it) }
            .ignoreElements()
    }

    /**
     * The state sync: the script fetched and polled; the engine started by its manager a second on,
     * its query states followed, their segment transitions stored as entry and exit events (the
     * user's segments counted in the metrics context); the third-party data matched for the user's
     * aliases, stored as events, its usage (as matched and as the query states' activations used it)
     * recorded and published when connected.
     */
    @Suppress("UNCHECKED_CAST")
    private fun stateSync(sessions: SessionIdProvider, userIdStorage: UserIdStorage): Completable = Completable.defer {
        val dependencies = runningDependencies.get()
        val repositories = dependencies.repositoryAdapterFactory.value
        val scripts = FetchingScriptProvider(
            ScriptProviderImpl_Factory.create().get(), key, RepositoryKey.StateSyncScript.repository(repositories), configProvider, networkErrorHandler,
            EventHandlerAdapter(1, HttpScriptApi(okHttpClient, baseUrl), ScriptApi::class.java, "getNativeStateSyncJson",
                "getNativeStateSyncJson(Ljava/lang/String;)Lio/reactivex/Single;", 0, 14) as (String) -> Single<String>,
        )
        val thirdPartyApi = retrofit.create(ThirdPartyDataApi::class.java)
        val thirdPartyData = ThirdPartyDataProviderImpl(
            thirdPartyApi, sessions, RepositoryKey.ThirdPartyData.repository(repositories), networkErrorHandler, userIdStorage,
        )
        val segmentEvents = SegmentEventProcessorImpl(logger, eventDao, engineTracker, ClientContextProviderImpl(clientContextRecorder))
        val manager = StateSyncManager(
            thirdPartyData,
            LookalikeDataProviderImpl(
                { LookalikeDataApi(okHttpClient, baseUrl, gson).lookalikeData() }, networkErrorHandler, RepositoryKey.LookalikeData.repository(repositories),
            ),
            connectivity, RepositoryKey.InternalQueryStates.repository(repositories), metricTracker, logger, segmentEvents, sessions,
            scripts.scriptProvider, configProvider, eventDao, dependencies.aliasStorage, engine.engineScheduler(), engine, engineTracker,
        )
        val aliases = database.aliasDao().aliases().toObservable()
            .map { rows -> rows.filter { it.tag != null && it.name != null }.associate { it.tag!! to it.name!! } }
            .filter { it.isNotEmpty() }
            .distinctUntilChanged()
        val usages = database.thirdPartyDataDao()
        val thirdPartyProcessor = ThirdPartyDataProcessorImpl(thirdPartyData, ThirdPartyDataUsageRecorder(usages, userIdStorage) { Date() })
        val thirdPartyEvents = ThirdPartyDataEventProcessorImpl(eventDao, ClientContextProviderImpl(clientContextRecorder), errorReporter)
        Completable.mergeArray(
            scripts.run(),
            StateSyncManagerLambda(manager, 0).invoke(0L) as Completable,
            // Each result of the engine: the query states, and the manager's pair of them with the session's user.
            engine.stateValues.withLatestFrom(sessions.sessionIdObservable()) { _, user -> user }
                .doOnNext { user ->
                    queryStates.onNext(engine.queryStates)
                    StateSyncManagerLambda(manager, 2).invoke(user.userId to engine.queryStates)
                }
                .ignoreElements(),
            segmentTransitions(segmentEvents, sessions),
            segmentEvents.segmentStateObservable().doOnNext { metricTracker.trackSegments(it.second.size) }.ignoreElements(),
            Completable.create { it.setDisposable(thirdPartyProcessor.process(aliases)) },
            thirdPartyProcessor.usageRecorder.record(manager.queryStatesSubject, configProvider.configuration),
            thirdPartyEvents.process(thirdPartyProcessor.thirdPartyData, sessions.sessionIdObservable(), configProvider.configuration),
            ThirdPartyDataUsagePublisher(thirdPartyApi, usages, networkErrorHandler, logger)
                .publish(connectivity.observable.map { it == NetworkConnectivityProvider.Status.CONNECTED }),
        )
    }

    /**
     * The query states, each with the session's user and the events cache size, timed, become the
     * segment entry and exit events (SwitchingFunction1 26): stored, or while a page tracker shows
     * transitions, handed to the engine only.
     */
    private fun segmentTransitions(segmentEvents: SegmentEventProcessorImpl, sessions: SessionIdProvider): Completable =
        Observables.combineLatest(sessions.sessionIdObservable(), configProvider.configuration)
            .let { context -> queryStates.withLatestFrom(context) { states, (user, config) -> Triple(user, states, config.eventsCacheSizeLimit) } }
            .concatMapSingle { (user, states, limit) ->
                val publishing = sdk.shouldPublishTransitionEventsProvider
                rxSingle { TransitionStateMapper()(publishing.shouldPublishTransitionEvents.value, publishing.openTrackerTypes.value) }
                    .map { state -> Triple(user, states, limit to state) }
            }
            .timestamp()
            .doOnNext { SwitchingFunction1(segmentEvents, 26).invoke(it) }
            .ignoreElements()

    /** The processed events, published in batches from the jitter end time on, whenever connected. */
    private fun publishedEvents(): Completable = Completable.defer {
        EventPublisher(HttpEventsApi(okHttpClient, baseUrl, gson), eventDao, networkErrorHandler, metricTracker, logger, debugActionRecorder, eventScope)
            .publish(jitterEndTimeProducer.jitterEndTime(), connectivity, application, configProvider.configuration)
    }

    /** The stored error reports, sent each time new ones are stored; a failed send is only logged (reporting it would store another). */
    private fun publishedErrors(): Completable = rxCompletable {
        database.errorDao().unpublishedErrors().filter { it.isNotEmpty() }.collect {
            runCatching { runningDependencies.get().publishErrors() }.onFailure { logger.e(it) { "Error publishing error reports" } }
        }
    }

    val sdk: Sdk by lazy {
        Sdk(
            application,
            errorReporter,
            configProvider,
            configProvider,
            SdkEnabledProvider(optedOut),
            DefaultMetricUpdater_Factory.create().get(),
            database,
            repository,
            logger,
            debugActionRecorder,
            ClientContextProviderImpl(clientContextRecorder),
            jitterEndTimeProducer,
            DoubleCheck.lazy(runningDependencies),
        )
    }
}
