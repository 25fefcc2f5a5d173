package com.torneren.android.feature_search_location.data

import com.hearst.android.hub.Either
import com.torneren.android.feature_search_location.domain.model.ZipAndCity

/** Repository of location search results. */
class SearchLocationRepository(private val searchLocationRemoteDataSource: SearchLocationRemoteDataSource) {
    /** The places matching [query] at the search service [url]. */
    suspend fun searchLocation(url: String, query: String): Either<Throwable, List<ZipAndCity>> =
        searchLocationRemoteDataSource.searchLocation(url, query)
}
