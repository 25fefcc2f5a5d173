package com.welredor.android.di

import android.content.Context
import com.google.gson.Gson
import com.welredor.android.EventTrackerImpl
import com.welredor.android.context.ClientContextProviderImpl
import com.welredor.android.context.PlatformProvider
import com.welredor.android.metrics.MetricPublisher
import com.welredor.android.metrics.MetricTrackerImpl
import com.welredor.android.metrics.api.MetricsApi
import com.welredor.android.common.MemoryRepositoryAdapter
import com.welredor.android.common.room.WelredorDatabase
import com.welredor.android.config.FetchingConfigProvider
import com.welredor.android.config.SdkEnabledProvider
import com.welredor.android.config.api.ConfigApi
import com.welredor.android.debug.DebugActionRecorder
import com.welredor.android.engine.QueryStatesProvider
import com.welredor.android.event.ContextualInformationProvider
import com.welredor.android.event.EventAggregatorImpl
import com.welredor.android.event.SessionIdProvider
import com.welredor.android.event.UserIdAndSessionId
import com.welredor.android.event.JitterEndTimeProducer
import com.welredor.android.identify.FetchingUserIdProviderImpl
import com.welredor.android.identify.UserIdProviderImpl_Factory
import com.welredor.android.internal.StoredStringAdapter
import com.welredor.android.network.NetworkConnectivityProviderImpl
import com.welredor.android.network.NetworkErrorHandlerImpl
import java.util.UUID
import com.welredor.android.internal.ClientContextRecorderImpl
import com.welredor.android.internal.RunningDependencies
import com.welredor.android.internal.Sdk
import com.welredor.android.internal.SdkRepository
import com.welredor.android.internal.errorreporting.LoggingErrorReporter
import com.welredor.android.logging.Logger
import com.welredor.android.metrics.DefaultMetricUpdater_Factory
import com.welredor.queryengine.queries.QueryStates
import dagger.internal.DoubleCheck
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Provider
import kotlinx.coroutines.Job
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
    private val errorReporter = LoggingErrorReporter(logger)
    private val repository = SdkRepository(application)
    private val okHttpClient = OkHttpClient()
    private val clientContextRecorder = ClientContextRecorderImpl()
    private val database by lazy { WelredorDatabase(application) }
    private val debugActionRecorder = DebugActionRecorder()
    private val networkErrorHandler = NetworkErrorHandlerImpl(logger, NetworkConnectivityProviderImpl(errorReporter, application))

    /** The query states the state-sync engine computes; segments, triggers and activations follow them. */
    val queryStates: BehaviorSubject<QueryStates> = BehaviorSubject.create()

    /** The SDK's API (identify, classification models) as Retrofit serves it. */
    private val retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    private val configProvider by lazy {
        FetchingConfigProvider(ConfigApi(okHttpClient, baseUrl), key, repository, gson, networkErrorHandler)
    }

    private val metricPublisher by lazy {
        MetricPublisher(retrofit.create(MetricsApi::class.java), database.metricDao(), networkErrorHandler, true, PlatformProvider(application), logger)
    }

    private val runningDependencies: Provider<RunningDependencies> = DoubleCheck.provider(Provider {
        val userIdStorage = FetchingUserIdProviderImpl(
            UserIdProviderImpl_Factory.create().get(),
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
            EventTrackerImpl(),
            ContextualInformationProvider(MemoryRepositoryAdapter()),
            userIdStorage,
            MetricTrackerImpl(database.metricDao()),
            // The metrics stored by earlier runs are published once the configuration is known.
            listOf(configProvider.configuration.firstOrError().flatMapCompletable { metricPublisher.publish(it) }),
            EventAggregatorImpl(database.eventDao(), debugActionRecorder, Job()),
        )
    })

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
            JitterEndTimeProducer(repository),
            DoubleCheck.lazy(runningDependencies),
        )
    }
}
