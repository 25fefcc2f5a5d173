/*
 * Runs the enrichment GETs as blocking OkHttp calls wrapped in Singles. Each public method builds
 * a relative path and passes it, with the result class, to get. get joins the path to baseUrl,
 * makes the call only when the Single is subscribed, and parses the JSON body with gson. A non-2xx
 * response becomes a retrofit HttpException carrying the status code and message.
 */
package com.welredor.android.event.api

import com.google.gson.Gson
import com.welredor.android.EventProperties
import com.welredor.android.event.ContextualInformationSource
import com.welredor.android.event.api.model.ContextualInformation
import com.welredor.android.event.api.model.GeoIspInformation
import com.welredor.android.event.api.model.WatsonInformation
import io.reactivex.Single
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response

/** The enrichment endpoints at [baseUrl] (a setting): GET enrichment/geo, and GET enrichment/contextual?url=… and enrichment/watson?url=… for a page. */
class HttpEnrichmentApi(private val client: OkHttpClient, private val baseUrl: String, private val gson: Gson) :
    EnrichmentApi, ContextualInformationSource {
    override fun geoInformation(): Single<GeoIspInformation> = get("enrichment/geo", GeoIspInformation::class.java)

    /**
     * A null url becomes an empty query value, giving "enrichment/watson?url=".
     */
    override fun watsonInformation(url: String?): Single<WatsonInformation> =
        get("enrichment/watson?url=${url.orEmpty()}", WatsonInformation::class.java)

    /**
     * properties are not sent, and only url reaches the query string.
     */
    override fun contextualInformationSingle(url: String?, properties: EventProperties?): Single<ContextualInformation> =
        get("enrichment/contextual?url=${url.orEmpty()}", ContextualInformation::class.java)

    private fun <T> get(path: String, type: Class<T>): Single<T> = Single.fromCallable {
        client.newCall(Request.Builder().url("${baseUrl.trimEnd('/')}/$path".toHttpUrl()).build()).execute().use { response ->
            if (!response.isSuccessful) throw HttpException(Response.error<Any>(response.code, response.message.toResponseBody()))
            gson.fromJson(response.body!!.string(), type)
        }
    }
}
