/*
 * Builds Retrofit clients of the deeplink translation service; all share one Retrofit instance
 * bound to baseUrl and the given OkHttp client, with Gson reading the JSON.
 */
package com.torneren.android.app.deeplink.translation.data

import com.torneren.android.api_utils.LogInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** [DeeplinkService] talking to [baseUrl] through [client]. */
class DeeplinkServiceImpl(
    private val client: OkHttpClient,
    private val baseUrl: String,
) : DeeplinkService {

    /**
     * Built on the first createService call, so a baseUrl Retrofit rejects, such as one without a
     * trailing slash, throws there rather than in the constructor.
     */
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * Each call returns a new proxy implementing the given interface.
     */
    override fun <T> createService(service: Class<T>): T = retrofit.create(service)

    companion object {
        /** A client with 10 s connect and 15 s read timeouts that logs its requests. */
        @JvmStatic
        fun createDefaultClient(): OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(LogInterceptor())
            .build()
    }
}
