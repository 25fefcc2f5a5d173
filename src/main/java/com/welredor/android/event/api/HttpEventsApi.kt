/*
 * Sends a whole batch of events as one POST and turns the server's per-event answers into
 * TrackBatchEventResponse values. The call is built and executed inside Single.fromCallable, so
 * nothing is sent until subscription, and each new subscription sends the batch again. A non-2xx
 * status fails the whole Single with a retrofit HttpException. Failures of single events arrive as
 * Either.Left in their own slot instead.
 */
package com.welredor.android.event.api

import arrow.core.Either
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.welredor.android.event.api.model.TrackBatchEventResponse
import com.welredor.android.event.api.model.TrackEventBody
import com.welredor.android.event.api.model.TrackedEvent
import io.reactivex.Single
import java.util.Date
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response

/**
 * [EventsApi] at [baseUrl] (a setting): POST events?debug=… with the batch as a JSON array (times
 * in milliseconds); the answer is an array of {"code", "id", "time"} or {"code", "error"}, one per event.
 */
class HttpEventsApi(private val client: OkHttpClient, private val baseUrl: String, private val gson: Gson) : EventsApi {
    override fun trackEvents(debug: Boolean, events: List<TrackEventBody>): Single<List<TrackBatchEventResponse>> = Single.fromCallable {
        // Each body is first serialized by gson, then its "time" is overwritten with epoch
        // milliseconds. For example, a Date 1000 ms after the epoch is sent as "time": 1000
        // instead of gson's date text. A null time leaves the field as gson wrote it.
        val body = gson.toJson(events.map { gson.toJsonTree(it).asJsonObject.apply { it.time?.let { time -> addProperty("time", time.time) } } })
        val request = Request.Builder().url("${baseUrl.trimEnd('/')}/events?debug=$debug")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw HttpException(Response.error<Any>(response.code, response.message.toResponseBody()))
            // An entry that has "error" becomes Left whatever its code. Any other entry needs
            // "id", and a missing "time" gives a null Date.
            gson.fromJson(response.body!!.string(), Array<JsonObject>::class.java).map { answer ->
                val code = answer.get("code").asInt
                TrackBatchEventResponse(
                    code,
                    if (answer.has("error")) Either.Left(IllegalStateException(answer.get("error").asString))
                    else Either.Right(TrackedEvent(answer.get("id").asString, answer.get("time")?.let { Date(it.asLong) })),
                )
            }
        }
    }
}
