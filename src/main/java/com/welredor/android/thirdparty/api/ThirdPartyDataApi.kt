/*
 * Declares the Retrofit endpoints for third-party data: audience matching posts the user's
 * identities under their user id and answers segments per data provider.
 */
package com.welredor.android.thirdparty.api

import com.welredor.android.thirdparty.api.model.AudienceMatchingRequestBody
import com.welredor.android.thirdparty.api.model.ThirdPartyDataUsageBody
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/** The SDK's third-party data endpoints. */
interface ThirdPartyDataApi {
    /** Segments per data provider matched for the user's identities. */
    @POST("users/{userId}/audience-matching")
    fun getAudienceMatching(
        @Path("userId") userId: String,
        @Body body: AudienceMatchingRequestBody
    ): Single<Map<String, List<String>>>

    /**
     * Posts one stored usage; the Completable carries only success or failure, no body.
     */
    @POST("tpd-usage")
    fun reportUsage(@Body body: ThirdPartyDataUsageBody): Completable
}
