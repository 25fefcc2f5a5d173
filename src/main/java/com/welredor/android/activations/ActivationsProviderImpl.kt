package com.welredor.android.activations

import com.welredor.queryengine.queries.QueryStates
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

/** The activations of the query engine's segments: for each third-party data provider, the segment ids activated for it. */
class ActivationsProviderImpl(private val queryStates: Observable<QueryStates>) {
    fun activations(): Flow<Map<String, List<String>>> = queryStates.map { it.tpdActivations() }.asFlow()
}
