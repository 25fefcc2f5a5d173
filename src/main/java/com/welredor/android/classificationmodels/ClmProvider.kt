package com.welredor.android.classificationmodels

import com.welredor.android.classificationmodels.api.ClmSegmentationApi
import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.config.ConfigProvider
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The cohorts the classification models put the user in, kept in [repository] across runs; the
 * models run per session ([sessionIds], the session ids) over the [queryStates], asking [api], in
 * [scope].
 */
class ClmProvider(
    private val sessionIds: Observable<Any?>,
    private val configProvider: ConfigProvider,
    private val api: ClmSegmentationApi,
    private val queryStates: Observable<Any?>,
    private val repository: NamedRepositoryAdapter<List<String>>,
    private val scope: CoroutineScope,
) {
    private val cohorts = MutableStateFlow(repository.get() ?: emptyList())

    fun classificationModelCohorts(): Flow<List<String>> = cohorts
}
