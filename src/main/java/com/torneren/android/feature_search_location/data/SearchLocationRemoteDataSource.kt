package com.torneren.android.feature_search_location.data

import com.hearst.android.hub.Either
import com.torneren.android.feature_search_location.domain.model.ZipAndCity

/** Location search results fetched through [searchLocationApi]. */
class SearchLocationRemoteDataSource(private val searchLocationApi: SearchLocationApi) {
    /** The places matching [query] at [url], or the failure of the request. */
    suspend fun searchLocation(url: String, query: String): Either<Throwable, List<ZipAndCity>> =
        try {
            Either.Right(searchLocationApi.searchLocation(url, query))
        } catch (e: Exception) {
            Either.Left(e)
        }
}
