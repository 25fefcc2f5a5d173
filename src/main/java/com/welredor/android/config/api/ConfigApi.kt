package com.welredor.android.config.api

import io.reactivex.Single
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/** The configuration endpoint of the SDK's API at [baseUrl] (a setting): the JSON of the configuration for a key. */
class ConfigApi(private val client: OkHttpClient, private val baseUrl: String) {
    fun getConfiguration(key: String): Single<String> = Single.fromCallable {
        client.newCall(Request.Builder().url("${baseUrl.trimEnd('/')}/config/$key").build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for ${response.request.url}")
            response.body!!.string()
        }
    }
}
