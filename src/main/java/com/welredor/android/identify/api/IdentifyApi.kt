/*
 * Retrofit interface with one POST that sends an IdentifyBody and answers with a Single
 * IdentifyResponse.
 */
package com.welredor.android.identify.api

import com.welredor.android.identify.api.model.IdentifyBody
import com.welredor.android.identify.api.model.IdentifyResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/** The SDK's identify endpoint. */
interface IdentifyApi {
    /**
     * The path is relative to the Retrofit instance's base URL.
     */
    @POST("identify")
    fun identify(@Body body: IdentifyBody): Single<IdentifyResponse>
}
