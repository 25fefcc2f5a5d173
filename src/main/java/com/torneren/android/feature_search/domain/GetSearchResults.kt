package com.torneren.android.feature_search.domain

import com.torneren.android.feature_search.data.SearchResultsMapper

/** Use case: searches the content and maps the hits. */
class GetSearchResults(
    searchRepository: SearchRepository,
    val mapper: SearchResultsMapper,
)
