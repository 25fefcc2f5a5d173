package com.torneren.android.feature_search_location.domain.model

/** A location list item: its ZIP code and the name shown for it. */
data class ZipAndFormattedNameLocation(val zip: String, val formattedName: String)
