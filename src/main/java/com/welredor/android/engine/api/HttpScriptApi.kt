/*
 * Fetches the workspace's state-sync script with OkHttp directly, failing with the same
 * HttpException type that Retrofit raises for a non-2xx answer.
 */
package com.welredor.android.engine.api

import io.reactivex.Single
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response

/** [ScriptApi] at [baseUrl] (a setting): GET native-state-sync/{workspaceId}, the script read as text. */
class HttpScriptApi(private val client: OkHttpClient, private val baseUrl: String) : ScriptApi {
    /**
     * fromCallable defers the blocking execute until subscription and runs it on the subscriber's
     * thread.
     */
    override fun getNativeStateSyncJson(workspaceId: String): Single<String> = Single.fromCallable {
        // trimEnd makes a base URL with or without a trailing slash give exactly one slash before
        // native-state-sync.
        val request = Request.Builder().url("${baseUrl.trimEnd('/')}/native-state-sync/$workspaceId").build()
        // use closes the response even when the status check throws.
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw HttpException(Response.error<Any>(response.code, response.message.toResponseBody()))
            response.body!!.string()
        }
    }
}
