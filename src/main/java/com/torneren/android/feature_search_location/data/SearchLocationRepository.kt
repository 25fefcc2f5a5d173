package com.torneren.android.feature_search_location.data

/** Repository of location search results. */
class SearchLocationRepository(private val searchLocationRemoteDataSource: SearchLocationRemoteDataSource)
