// Stand-in for Hearst's utility map Retrofit API (the real library is not served here).
package com.hearst.utilitymap.data

import com.hearst.utilitymap.data.model.UtilityMapEligibilityResponse
import com.hearst.utilitymap.data.model.UtilityMapQueryHandlerResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/** Retrofit interface of the utility map service; built with retrofit.create(UtilityMapApi::class.java). */
interface UtilityMapApi {
    /** The query handler's answer for the places of [category] around [station], at the full [url]. */
    @GET
    suspend fun queryHandler(
        @Url url: String,
        @Query("station") station: String,
        @Query("category") category: String,
    ): UtilityMapQueryHandlerResponse

    /** The eligibility answer for the user described by the query [params], at the full [url]. */
    @GET
    suspend fun eligibility(
        @Url url: String,
        @QueryMap params: Map<String, String>,
    ): UtilityMapEligibilityResponse
}
