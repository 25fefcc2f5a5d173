package com.torneren.android.feature_search.presentation

import com.torneren.android.feature_search.domain.model.SearchResultItem

/** What the search screen lists: the results, or that the search failed. */
data class ViewState(
    val results: List<SearchResultItem> = emptyList(),
    val isError: Boolean = false,
)
