package com.welredor.android.di

import android.content.Context
import com.google.gson.Gson
import com.welredor.android.EventTrackerImpl
import com.welredor.android.TriggersProviderImpl
import com.welredor.android.activations.ActivationsProviderImpl
import com.welredor.android.context.ClientContextProviderImpl
import com.welredor.android.metrics.MetricTrackerImpl
import com.welredor.android.classificationmodels.ClmProvider
import com.welredor.android.common.MemoryRepositoryAdapter
import com.welredor.android.common.room.WelredorDatabase
import com.welredor.android.config.FetchingConfigProvider
import com.welredor.android.config.SdkEnabledProvider
import com.welredor.android.config.api.ConfigApi
import com.welredor.android.debug.DebugActionRecorder
import com.welredor.android.event.ContextualInformationProvider
import com.welredor.android.event.JitterEndTimeProducer
import com.welredor.android.identify.AliasStorageImpl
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
import com.welredor.android.context.PlatformProvider
import com.welredor.android.internal.errorreporting.ErrorPublisher
import com.welredor.android.internal.errorreporting.StoringErrorReporter
import com.welredor.android.internal.errorreporting.api.ErrorsApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import com.welredor.android.logging.Logger
import com.welredor.android.metrics.DefaultMetricUpdater_Factory
import com.welredor.queryengine.queries.QueryStates
import dagger.internal.DoubleCheck
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Provider
import okhttp3.OkHttpClient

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
    private val errorReporter = StoringErrorReporter(
        logger, database.errorDao(), { PlatformProvider(application).platform }, CoroutineScope(SupervisorJob() + Dispatchers.IO),
    )
    private val repository = SdkRepository(application)
    private val okHttpClient = OkHttpClient()
    private val clientContextRecorder = ClientContextRecorderImpl()
    private val networkErrorHandler = NetworkErrorHandlerImpl(logger, NetworkConnectivityProviderImpl(errorReporter, application))

    /** The query states the state-sync engine computes; segments, triggers and activations follow them. */
    val queryStates: BehaviorSubject<QueryStates> = BehaviorSubject.create()

    private val runningDependencies: Provider<RunningDependencies> = DoubleCheck.provider(Provider {
        RunningDependencies(
            AliasStorageImpl(),
            clientContextRecorder,
            errorReporter,
            EventTrackerImpl(),
            TriggersProviderImpl(queryStates),
            ActivationsProviderImpl(queryStates),
            ClmProvider(MemoryRepositoryAdapter()),
            ContextualInformationProvider(MemoryRepositoryAdapter()),
            FetchingUserIdProviderImpl(
                UserIdProviderImpl_Factory.create().get(),
                StoredStringAdapter(repository, "userId"),
                logger,
            ) { UUID.randomUUID().toString() },
            MetricTrackerImpl(),
            ErrorPublisher(database.errorDao(), ErrorsApi(okHttpClient, baseUrl, gson)),
            emptyList(),
        )
    })

    val sdk: Sdk by lazy {
        val configProvider = FetchingConfigProvider(ConfigApi(okHttpClient, baseUrl), key, repository, gson, networkErrorHandler)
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
            DebugActionRecorder(),
            ClientContextProviderImpl(clientContextRecorder),
            JitterEndTimeProducer(repository),
            DoubleCheck.lazy(runningDependencies),
        )
    }
}
