package com.torneren.android.cream_api

import com.torneren.android.api_utils.HTVServerResponse
import com.torneren.android.cream_api.model.RecommendationResponseData
import retrofit2.http.GET
import retrofit2.http.Url

/** Retrofit API of CREAM, the content recommendation service. */
interface CreamService {
    /** The recommendations CREAM gives at [url] (a full URL, see GetCREamUrl). */
    @GET
    suspend fun getRecommendations(@Url url: String): HTVServerResponse<RecommendationResponseData>
}
