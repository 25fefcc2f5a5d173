package com.welredor.android.engine.api

import io.reactivex.Single
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.HttpException
import retrofit2.Response

/** The state-sync script endpoint of the SDK's API. */
interface ScriptApi {
    /** The state-sync script (JavaScript) of the workspace [workspaceId]. */
    fun getNativeStateSyncJson(workspaceId: String): Single<String>

    companion object {
        /** The endpoint at [baseUrl] (a setting), called with [client]: GET {baseUrl}/native-state-sync/{workspaceId}. */
        fun create(baseUrl: String, client: OkHttpClient): ScriptApi = object : ScriptApi {
            override fun getNativeStateSyncJson(workspaceId: String): Single<String> = Single.fromCallable {
                val url = baseUrl.toHttpUrl().newBuilder().addPathSegment("native-state-sync").addPathSegment(workspaceId).build()
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body?.string().orEmpty()
                    // A failed call fails as Retrofit's calls do, with the HTTP code.
                    if (!response.isSuccessful) {
                        throw HttpException(Response.error<String>(response.code, okhttp3.ResponseBody.Companion.create(null, body)))
                    }
                    body
                }
            }
        }
    }
}
