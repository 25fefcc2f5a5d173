package com.welredor.android.internal

import com.welredor.android.EventTrackerImpl
import com.welredor.android.TriggersProviderImpl
import com.welredor.android.activations.ActivationsProviderImpl
import com.welredor.android.classificationmodels.ClmProvider
import com.welredor.android.common.MemoryRepositoryAdapter
import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.event.ContextualInformationProvider
import com.welredor.android.identify.AliasProviderService
import com.welredor.android.identify.AliasStorage
import com.welredor.android.identify.UserIdStorage
import com.welredor.android.metrics.MetricTrackerImpl
import com.welredor.android.internal.errorreporting.ErrorPublisher
import com.welredor.android.internal.errorreporting.ErrorReporter
import io.reactivex.Completable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The parts of the SDK that calls made while it is running use. [r] reports its errors, [z] sends the stored ones, [K] is
 * the scope of their coroutines (cancelled when the running loop stops), and [initialise] starts
 * the work that runs while the SDK is enabled.
 */
class RunningDependencies(
    val aliasStorage: AliasStorage,
    val clientContextRecorder: ClientContextRecorder,
    @JvmField val r: ErrorReporter,
    val eventTrackerImpl: EventTrackerImpl,
    val triggersProviderImpl: TriggersProviderImpl,
    val activationsProvider: ActivationsProviderImpl,
    val clmCohortProvider: ClmProvider,
    val contextualInformationProvider: ContextualInformationProvider,
    val userIdStorage: UserIdStorage,
    val metricTracker: MetricTrackerImpl,
    @JvmField val z: ErrorPublisher,
    private val work: List<Completable>,
) {
    val K: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val aliasProviderService: AliasProviderService by lazy { AliasProviderService(aliasStorage, r) }

    val currentSegmentsRepositoryAdapter: NamedRepositoryAdapter<List<Int>> = MemoryRepositoryAdapter()
    val currentCohortsRepositoryAdapter: NamedRepositoryAdapter<List<String>> = MemoryRepositoryAdapter()
    val currentReactionsRepositoryAdapter: NamedRepositoryAdapter<Map<String, List<Int>>> = MemoryRepositoryAdapter()
    val currentActivationsRepositoryAdapter: NamedRepositoryAdapter<Map<String, List<String>>> = MemoryRepositoryAdapter()

    /** Runs the running dependencies' work together; disposing it cancels [K]. */
    fun initialise(): Completable =
        Completable.merge(work).doOnDispose(net.sydalor.android.callbacks3.DisposeAction(this, 0))
}
