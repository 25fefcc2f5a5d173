package com.torneren.android.feature_search.domain

import com.hearst.android.hub.Either
import com.hearst.android.hub.map
import com.torneren.android.feature_search.data.SearchResultsMapper
import com.torneren.android.feature_search.domain.model.SearchResultItem
import net.sydalor.android.dispatch7.SwitchingFunction1

/** Use case: searches the content and maps the hits. */
class GetSearchResults(
    private val searchRepository: SearchRepository,
    val mapper: SearchResultsMapper,
) {
    /** The results for [query], best first. */
    @Suppress("UNCHECKED_CAST")
    suspend fun execute(query: String): Either<Throwable, List<SearchResultItem>> =
        searchRepository.search(query).map { SwitchingFunction1(this, 2).invoke(it) as List<SearchResultItem> }
}
