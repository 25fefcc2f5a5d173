package com.welredor.android.classificationmodels

import com.welredor.android.common.NamedRepositoryAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** The cohorts the classification models put the user in, kept in [repository] across runs. */
class ClmProvider(private val repository: NamedRepositoryAdapter<List<String>>) {
    private val cohorts = MutableStateFlow(repository.get() ?: emptyList())

    fun classificationModelCohorts(): Flow<List<String>> = cohorts
}
