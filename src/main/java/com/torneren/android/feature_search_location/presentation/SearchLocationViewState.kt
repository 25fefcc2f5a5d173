package com.torneren.android.feature_search_location.presentation

import com.torneren.android.feature_search_location.domain.model.ZipAndFormattedNameLocation

/** What the location search screen lists, or that the search failed. */
data class SearchLocationViewState(
    val locations: List<ZipAndFormattedNameLocation> = emptyList(),
    val isError: Boolean = false,
)
