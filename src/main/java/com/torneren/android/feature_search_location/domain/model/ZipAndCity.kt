package com.torneren.android.feature_search_location.domain.model

/** A place found by the location search: its ZIP code and its city. */
data class ZipAndCity(val zip: String, val city: String)
