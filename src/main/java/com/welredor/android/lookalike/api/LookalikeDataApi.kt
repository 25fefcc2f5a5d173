package com.welredor.android.lookalike.api

import com.google.gson.Gson
import com.welredor.android.engine.model.LookalikeData
import io.reactivex.Single
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response

/** The lookalike endpoint of the SDK's API at [baseUrl] (a setting): GET lookalike-data, {"cohorts": [...]}. */
class LookalikeDataApi(private val client: OkHttpClient, private val baseUrl: String, private val gson: Gson) {
    /** The user's lookalike data; fails with the HTTP error the server answers. */
    fun lookalikeData(): Single<LookalikeData> = Single.fromCallable {
        val request = Request.Builder().url("${baseUrl.trimEnd('/')}/lookalike-data").build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw HttpException(Response.error<Any>(response.code, response.message.toResponseBody()))
            gson.fromJson(response.body!!.string(), LookalikeData::class.java)
        }
    }
}
