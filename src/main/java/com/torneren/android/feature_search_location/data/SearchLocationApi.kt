package com.torneren.android.feature_search_location.data

/** Retrofit interface of the location search service. */
interface SearchLocationApi
