package com.torneren.android.feature_search.domain.model

/** One search result as the screen lists it: its title, the link it opens and its shown date. */
data class SearchResultItem(
    val title: String,
    val url: String,
    val date: String?,
)
