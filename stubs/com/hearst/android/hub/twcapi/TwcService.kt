// Stand-in for the Hearst hub library's TWC (The Weather Company) alert service client (the real library is not served here).
package com.hearst.android.hub.twcapi

import android.util.Log
import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Client for the storm and lightning alert service at [baseUrl]; the app builds it with no
 * arguments. A device's registration for one alert product of one site is the resource
 * `<product>/<deviceId>?site=<siteCode>`: a PUT makes or moves it, a DELETE removes it.
 */
class TwcService {

    /**
     * Registers [deviceId] (reached through [pushToken]) for the [product] alerts of [siteCode] at
     * [latitude],[longitude], replacing any earlier registration of it. True when the service took it.
     */
    suspend fun registerAlert(
        siteCode: String,
        product: String,
        deviceId: String,
        pushToken: String?,
        latitude: Double,
        longitude: Double,
    ): Boolean {
        val body = gson.toJson(mapOf("pushToken" to pushToken, "latitude" to latitude, "longitude" to longitude))
        return send(Request.Builder().url(url(siteCode, product, deviceId)).put(body.toRequestBody(JSON)).build())
    }

    /** Removes the registration of [deviceId] for the [product] alerts of [siteCode]. True when the service removed it. */
    suspend fun unregisterAlert(siteCode: String, product: String, deviceId: String): Boolean =
        send(Request.Builder().url(url(siteCode, product, deviceId)).delete().build())

    private fun url(siteCode: String, product: String, deviceId: String): String =
        "${baseUrl.trimEnd('/')}/$product/$deviceId?site=$siteCode"

    private suspend fun send(request: Request): Boolean = withContext(Dispatchers.IO) {
        try {
            client.newCall(request).execute().use { response ->
                Log.d(TAG, "${request.method} ${request.url}: HTTP ${response.code}")
                response.isSuccessful
            }
        } catch (e: IOException) {
            Log.w(TAG, "${request.method} ${request.url} failed", e)
            false
        }
    }

    companion object {
        private const val TAG = "TwcService"
        private val JSON = "application/json; charset=utf-8".toMediaType()
        private val gson = Gson()
        private val client by lazy { OkHttpClient() }

        /** Where the alert service is reached; a setting, so a run can point it at its own server. */
        @JvmStatic
        @Volatile
        var baseUrl: String = "https://api.weather.com/"

        /** A new service client, as the app's dependency definitions provide it. */
        @JvmStatic
        fun provideValue(): TwcService = TwcService()
    }
}
