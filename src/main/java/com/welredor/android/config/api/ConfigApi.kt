package com.welredor.android.config.api

import io.reactivex.Single
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response

/** The configuration endpoint of the SDK's API at [baseUrl] (a setting): the JSON of the configuration for a key. */
class ConfigApi(private val client: OkHttpClient, private val baseUrl: String) {
    fun getConfiguration(key: String): Single<String> = Single.fromCallable {
        client.newCall(Request.Builder().url("${baseUrl.trimEnd('/')}/config/$key").build()).execute().use { response ->
            if (!response.isSuccessful) throw HttpException(Response.error<Any>(response.code, response.message.toResponseBody()))
            response.body!!.string()
        }
    }
}
