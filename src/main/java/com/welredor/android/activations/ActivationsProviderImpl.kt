package com.welredor.android.activations

import com.welredor.android.classificationmodels.ClmProvider
import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.config.ConfigProvider
import com.welredor.android.event.ContextualInformationProvider
import com.welredor.android.logging.Logger
import com.welredor.queryengine.queries.QueryStates
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

/**
 * The activations of the query engine's segments: for each third-party data provider, the segment
 * ids activated for it. The latest ones are kept in [lastActivations] and logged by [logger].
 */
class ActivationsProviderImpl(
    private val configProvider: ConfigProvider,
    private val clmProvider: ClmProvider,
    private val contextualInformationProvider: ContextualInformationProvider,
    private val queryStates: Observable<Any?>,
    private val lastActivations: NamedRepositoryAdapter<Map<String, List<String>>>,
    private val logger: Logger,
) {
    fun activations(): Flow<Map<String, List<String>>> =
        queryStates.map { (it as QueryStates).activatedQueries() }
            .doOnNext { activations ->
                lastActivations.store(activations)
                logger.d { "Activations: $activations" }
            }
            .asFlow()
}
