package com.torneren.android.feature_search_location.data

/** Location search results fetched through [searchLocationApi]. */
class SearchLocationRemoteDataSource(private val searchLocationApi: SearchLocationApi)
