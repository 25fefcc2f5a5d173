/*
 * Turns stored error rows into one JSON array and posts it to the errors path under the configured
 * base URL. Each row becomes a map of named fields. The host app is sent as the JSON text that
 * HostAppConverter builds. The call blocks, so ErrorPublisher runs it on Dispatchers.IO, and any
 * non-success status is thrown as an HttpException, which keeps the rows from being marked
 * published.
 */
package com.welredor.android.internal.errorreporting.api

import com.google.gson.Gson
import com.welredor.android.internal.errorreporting.db.model.ErrorEntity
import com.welredor.android.internal.errorreporting.db.model.HostAppConverter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response

/** The errors endpoint of the SDK's API at [baseUrl] (a setting): POST errors, a JSON array of error reports. */
class ErrorsApi(private val client: OkHttpClient, private val baseUrl: String, private val gson: Gson) {
    /** Sends [errors]; fails with the HTTP error the server answers. */
    fun reportErrors(errors: List<ErrorEntity>) {
        // The row id and isPublished are not sent, and timeStamp goes out as epoch milliseconds.
        val body = gson.toJson(errors.map { error ->
            mapOf(
                "platform" to error.platform.nameString,
                "sdkVersion" to error.sdkVersion,
                "qlRuntimeVersion" to error.qlRuntimeVersion,
                "welredorJavascriptVersion" to error.welredorJavascriptVersion,
                "timeStamp" to error.timeStamp.time,
                "userId" to error.userId,
                "errorMessage" to error.errorMessage,
                "stackTrace" to error.stackTrace,
                "additionDetails" to error.additionDetails,
                "hostApp" to HostAppConverter.fromHostApp(error.hostApp),
                "device" to error.device,
            )
        })
        // trimEnd drops trailing slashes, so a base ending in "/v1/" or "/v1" both give
        // "/v1/errors".
        val request = Request.Builder().url("${baseUrl.trimEnd('/')}/errors")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        // use closes the response even when the status check throws.
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw HttpException(Response.error<Any>(response.code, response.message.toResponseBody()))
        }
    }
}
