package com.welredor.android.config

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.welredor.android.config.api.ConfigApi
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.internal.SdkRepository
import com.welredor.android.network.NetworkErrorHandlerImpl
import io.reactivex.Completable
import net.sydalor.android.network.ErrorReportingSingleTransformer
import net.sydalor.android.network.RetryTransformer
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * [ConfigProvider] that [run] fills from the API: the configuration of [key] is fetched, stored in
 * [repository] and emitted; until then the stored one (from an earlier run) is the current one.
 * A value the API leaves out keeps its default. A failed fetch is retried (not a client error) and reported.
 */
class FetchingConfigProvider(
    private val api: ConfigApi,
    private val key: String,
    private val repository: SdkRepository,
    private val gson: Gson,
    private val errorHandler: NetworkErrorHandlerImpl,
) : ConfigProvider {
    private val subject = BehaviorSubject.create<SdkConfiguration>().also { subject ->
        repository.getString(STORED_CONFIG)?.let { subject.onNext(parse(it)) }
    }

    override fun getConfiguration(): Observable<SdkConfiguration> = subject

    fun run(): Completable =
        api.getConfiguration(key)
            .compose(RetryTransformer(errorHandler))
            .compose(ErrorReportingSingleTransformer(errorHandler, true) { "Error fetching configuration for $key" })
            .map { it as String }
            .doOnSuccess { json ->
                val configuration = parse(json)
                repository.putString(STORED_CONFIG, json)
                subject.onNext(configuration)
            }
            .ignoreElement()

    fun clearConfig() {
        repository.putString(STORED_CONFIG, null)
    }

    private fun parse(json: String): SdkConfiguration {
        val merged = gson.toJsonTree(SdkConfiguration(key)).asJsonObject
        gson.fromJson(json, JsonObject::class.java).entrySet().forEach { (name, value) -> merged.add(name, value) }
        return gson.fromJson(merged, SdkConfiguration::class.java)
    }

    private companion object {
        const val STORED_CONFIG = "sdkConfiguration"
    }
}
