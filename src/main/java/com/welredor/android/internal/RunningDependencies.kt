package com.welredor.android.internal

import android.content.Context
import com.google.gson.Gson
import com.welredor.android.EventTrackerImpl
import com.welredor.android.TriggersProviderImpl
import com.welredor.android.activations.ActivationsProviderImpl
import com.welredor.android.classificationmodels.ClmProvider
import com.welredor.android.common.MemoryRepositoryAdapter
import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.common.RepositoryAdapterFactory
import com.welredor.android.common.RepositoryKey
import com.welredor.android.common.room.WelredorDatabase
import com.welredor.android.config.ConfigProvider
import com.welredor.android.engine.DeviceId
import com.welredor.android.engine.QueryStatesProvider
import com.welredor.android.event.ContextualInformationProvider
import com.welredor.android.event.EventAggregator
import com.welredor.android.event.SessionIdProvider
import com.welredor.android.identify.AliasProviderService
import com.welredor.android.identify.AliasPublisher
import com.welredor.android.identify.AliasStorage
import com.welredor.android.identify.UserIdStorage
import com.welredor.android.identify.api.IdentifyApi
import com.welredor.android.logging.Logger
import com.welredor.android.metrics.MetricTrackerImpl
import com.welredor.android.internal.errorreporting.ErrorPublisher
import com.welredor.android.internal.errorreporting.ErrorReporter
import com.welredor.android.network.NetworkErrorHandler
import io.reactivex.Completable
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import net.sydalor.android.adapters.PairSupplier
import net.sydalor.android.callbacks3.DependencyFactory
import retrofit2.Retrofit

/**
 * The parts of the SDK that calls made while it is running use. [errorReporter] reports its errors,
 * [errorPublisher] sends the stored ones, [scope] is the scope of their coroutines (cancelled when
 * the running loop stops), and [initialise] starts the work that runs while the SDK is enabled.
 * The parts are built on first use by [DependencyFactory], from the application [context], [gson]
 * (JSON), the API's [retrofit], the configuration [configProvider], the [database], the [logger],
 * the sessions [sessionIdProvider] and the query states [queryStatesProvider].
 */
class RunningDependencies(
    @JvmField val context: Context,
    @JvmField val gson: Gson,
    @JvmField val retrofit: Retrofit,
    @JvmField val configProvider: ConfigProvider,
    @JvmField val database: WelredorDatabase,
    @JvmField val logger: Logger,
    @JvmField val sessionIdProvider: SessionIdProvider,
    @JvmField val queryStatesProvider: QueryStatesProvider,
    networkErrorHandler: NetworkErrorHandler,
    val clientContextRecorder: ClientContextRecorder,
    @JvmField val errorReporter: ErrorReporter,
    val eventTrackerImpl: EventTrackerImpl,
    val contextualInformationProvider: ContextualInformationProvider,
    val userIdStorage: UserIdStorage,
    val metricTracker: MetricTrackerImpl,
    @JvmField val errorPublisher: ErrorPublisher,
    private val work: List<Completable>,
    /** Where the open page views keep their events with the tracked ones. */
    val eventAggregator: EventAggregator,
) {
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The scope of the identity work, a child of [scope]. */
    @JvmField
    val identityScope: CoroutineScope = CoroutineScope(SupervisorJob(scope.coroutineContext.job) + Dispatchers.IO)

    /** Identifies the user's aliases through the API, keeping the user id it answers in [userIdStorage]. */
    @JvmField
    val aliasPublisher: AliasPublisher = AliasPublisher(retrofit.create(IdentifyApi::class.java), userIdStorage, networkErrorHandler, logger, identityScope)

    /** The contextual information provider (chosen by the configuration between it and [disabledContextualInformationProvider]). */
    @JvmField
    val lazyContextualInformationProvider: Lazy<ContextualInformationProvider> = lazy { contextualInformationProvider }

    /** The contextual information provider that gives no cohorts, while contextual features are off. */
    @JvmField
    val disabledContextualInformationProvider: ContextualInformationProvider = ContextualInformationProvider(MemoryRepositoryAdapter())

    /** The contextual information provider that the activations use: [lazyContextualInformationProvider]'s while contextual enrichment is on. */
    @JvmField
    val activeContextualInformationProvider: Lazy<ContextualInformationProvider> = lazy { DependencyFactory(this, 1)() as ContextualInformationProvider }

    /** The repositories of the values the SDK keeps across starts. */
    @JvmField
    val repositoryAdapterFactory: Lazy<RepositoryAdapterFactory> = lazy { DependencyFactory(this, 5)() as RepositoryAdapterFactory }

    /** The activations as last computed in this run, and their log. */
    @JvmField
    val activationsRepository: NamedRepositoryAdapter<Map<String, List<String>>> = MemoryRepositoryAdapter()

    /** The classification models' cohorts. */
    @JvmField
    val clmCohortsRepository: NamedRepositoryAdapter<List<String>> = MemoryRepositoryAdapter()

    val aliasStorage: AliasStorage by lazy { DependencyFactory(this, 4)() as AliasStorage }

    val aliasProviderService: AliasProviderService by lazy { DependencyFactory(this, 10)() as AliasProviderService }

    val triggersProviderImpl: TriggersProviderImpl by lazy { DependencyFactory(this, 9)() as TriggersProviderImpl }

    val activationsProvider: ActivationsProviderImpl by lazy { DependencyFactory(this, 2)() as ActivationsProviderImpl }

    val clmCohortProvider: ClmProvider by lazy { DependencyFactory(this, 11)() as ClmProvider }

    /** The device's id: the stored one, else a new one, stored for the next runs. */
    val deviceId: DeviceId by lazy {
        PairSupplier(1, RepositoryKey.StoredDeviceId.repository(repositoryAdapterFactory.value), { UUID.randomUUID().toString() }).invoke() as DeviceId
    }

    @Suppress("UNCHECKED_CAST")
    val currentSegmentsRepositoryAdapter: NamedRepositoryAdapter<List<Int>> by lazy {
        DependencyFactory(this, 3)() as NamedRepositoryAdapter<List<Int>>
    }

    @Suppress("UNCHECKED_CAST")
    val currentCohortsRepositoryAdapter: NamedRepositoryAdapter<List<String>> by lazy {
        DependencyFactory(this, 7)() as NamedRepositoryAdapter<List<String>>
    }

    @Suppress("UNCHECKED_CAST")
    val currentReactionsRepositoryAdapter: NamedRepositoryAdapter<Map<String, List<Int>>> by lazy {
        DependencyFactory(this, 6)() as NamedRepositoryAdapter<Map<String, List<Int>>>
    }

    @Suppress("UNCHECKED_CAST")
    val currentActivationsRepositoryAdapter: NamedRepositoryAdapter<Map<String, List<String>>> by lazy {
        DependencyFactory(this, 8)() as NamedRepositoryAdapter<Map<String, List<String>>>
    }

    /** Runs the running dependencies' work together; disposing it cancels [scope]. */
    fun initialise(): Completable =
        Completable.merge(work).doOnDispose(net.sydalor.android.callbacks3.DisposeAction(this, 0))
}
