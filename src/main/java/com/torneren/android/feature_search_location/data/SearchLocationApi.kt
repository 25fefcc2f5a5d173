package com.torneren.android.feature_search_location.data

import com.torneren.android.feature_search_location.domain.model.ZipAndCity
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/** Retrofit interface of the location search service. */
interface SearchLocationApi {
    /** The places matching [query], searched at [url]. */
    @GET
    suspend fun searchLocation(@Url url: String, @Query("q") query: String): List<ZipAndCity>
}
