/*
 * Builds one SDK dependency on demand from a RunningDependencies holder, choosing what to build by
 * the integer method fixed at construction. Cases 0 and 1 read a flag from the configuration
 * stream and return either the held lazy contextual information provider's value or the disabled
 * one. The other cases construct providers, alias storage or repositories from the holder's
 * fields. The result is returned as Any?, so callers must cast it to the type their method value
 * implies.
 */
package net.sydalor.android.callbacks3

import com.welredor.android.TriggersProviderImpl
import com.welredor.android.activations.ActivationsProviderImpl
import com.welredor.android.classificationmodels.ClmProvider
import com.welredor.android.classificationmodels.api.ClmSegmentationApi
import com.welredor.android.common.RepositoryAdapterFactory
import com.welredor.android.common.RepositoryKey
import com.welredor.android.identify.AliasProviderService
import com.welredor.android.identify.AliasStorage
import com.welredor.android.internal.RunningDependencies
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import net.sydalor.android.callbacks2.SwitchingFunction
import net.sydalor.android.fo.ContextualKeyFactory

// method selects which dependency is built
internal class DependencyFactory(
    private val dependencies: RunningDependencies,
    private val method: Int
) : () -> Any? {
    /**
     * Dispatch is by exact value: any method outside 0 to 10, including negatives, builds the
     * ClmProvider, whose scope is a supervised child of dependencies.scope, so cancelling that
     * scope also cancels the provider's work.
     */
    override fun invoke(): Any? {
        return when(method) {
            // Before any configuration has been emitted, blockingMostRecent(false) yields its
            // initial false, which selects the disabled provider. A mapped value that is not a
            // Boolean makes the cast below throw.
            0 -> dependencies.configProvider.configuration.map(SwitchingFunction(ContextualKeyFactory(13), 8))
                .blockingMostRecent(false).iterator().next().run {
                    if (this as Boolean) dependencies.lazyContextualInformationProvider.value else dependencies.disabledContextualInformationProvider
                }
            // Behaves as case 0, but reads its flag with key 14 and index 9 instead of 13 and 8.
            1 -> dependencies.configProvider.configuration.map(SwitchingFunction(ContextualKeyFactory(14), 9))
                .blockingMostRecent(false).iterator().next().run {
                    if (this as Boolean) dependencies.lazyContextualInformationProvider.value else dependencies.disabledContextualInformationProvider
                }
            // The active contextual information provider is read once, when the activations
            // provider is built.
            2 -> ActivationsProviderImpl(
                dependencies.configProvider,
                dependencies.clmCohortProvider,
                dependencies.activeContextualInformationProvider.value,
                dependencies.queryStatesProvider.queryStatesObservable.map(SwitchingFunction(ContextualKeyFactory(16), 11)),
                dependencies.activationsRepository,
                dependencies.logger
            )
            // Cases 3, 6, 7 and 8 differ only in which RepositoryKey asks the shared
            // repositoryAdapterFactory for its repository.
            3 -> RepositoryKey.CachedSegments.repository(dependencies.repositoryAdapterFactory.value)
            4 -> AliasStorage(
                dependencies.database.aliasDao(),
                dependencies.errorReporter,
                dependencies.logger,
                dependencies.aliasPublisher,
                CoroutineScope(SupervisorJob(parent = dependencies.identityScope.coroutineContext.job)),
                CurrentTimeMillisFunction.CURRENT_TIME_MILLIS
            )
            5 -> RepositoryAdapterFactory(
                dependencies.context,
                dependencies.gson,
                dependencies.errorReporter
            )
            6 -> RepositoryKey.CachedReactions.repository(dependencies.repositoryAdapterFactory.value)
            7 -> RepositoryKey.CachedCohorts.repository(dependencies.repositoryAdapterFactory.value)
            8 -> RepositoryKey.CachedActivations.repository(dependencies.repositoryAdapterFactory.value)
            9 -> TriggersProviderImpl(
                dependencies.queryStatesProvider.queryStatesObservable.map(SwitchingFunction(ContextualKeyFactory(15), 10)),
                dependencies.configProvider,
                dependencies.errorReporter,
                dependencies.logger
            )
            10 -> AliasProviderService(dependencies.aliasStorage, dependencies.errorReporter)
            else -> ClmProvider(
                dependencies.sessionIdProvider.sessionIdObservable().map(SwitchingFunction(ContextualKeyFactory(11), 6)),
                dependencies.configProvider,
                dependencies.retrofit.create(ClmSegmentationApi::class.java),
                dependencies.queryStatesProvider.queryStatesObservable.map(SwitchingFunction(ContextualKeyFactory(12), 7)),
                dependencies.clmCohortsRepository,
                CoroutineScope(SupervisorJob(parent = dependencies.scope.coroutineContext.job))
            )
        }
    }
}
