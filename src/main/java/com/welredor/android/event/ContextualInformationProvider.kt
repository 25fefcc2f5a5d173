package com.welredor.android.event

import com.welredor.android.common.NamedRepositoryAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** The cohorts of the contextual information of the content the user reads, kept in [repository] across runs. */
class ContextualInformationProvider(private val repository: NamedRepositoryAdapter<List<String>>) : ContextualCohortsProvider {
    private val cohorts = MutableStateFlow(repository.get() ?: emptyList())

    override fun contextualCohorts(): Flow<List<String>> = cohorts
}
