// Stand-in for Hearst's Dewy weather API client (the real library is not served here).
package com.hearst.magnumapi.network.dewy

import com.hearst.magnumapi.network.ApiResult
import com.hearst.magnumapi.network.WeatherDataGetter
import com.hearst.magnumapi.network.gson.AppGson
import com.hearst.magnumapi.network.model.data.AlertsData
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Weather data client, one per process. [init] may run again (e.g. after the API mode changes):
 * each run takes the new mode; the HTTP client (and its cache) is only replaced when the cache
 * directory changes, since two caches must not share one directory. Data is read below [baseUrl].
 */
object DewyApi : WeatherDataGetter {
    private const val CACHE_DIR_NAME = "dewy"
    private const val CACHE_SIZE_BYTES = 10L * 1024 * 1024

    @Volatile
    private var httpClient: OkHttpClient? = null

    @Volatile
    private var apiMode: String? = null

    /** Where the weather data is read; a setting, so a run can point it at its own server. */
    @JvmStatic
    @Volatile
    var baseUrl: String = "https://dewy.invalid/"

    /** GETs `alerts/<zip>` below [baseUrl] and reads its JSON body. */
    override suspend fun getWeatherAlerts(zip: String): ApiResult<AlertsData> =
        get("alerts/$zip", AlertsData::class.java, "Weather alerts")

    /** GETs `weather/<zip>` below [baseUrl] and reads its JSON body. */
    override suspend fun getFullWeather(zip: String): ApiResult<FullWeather.Response> =
        get("weather/$zip", FullWeather.Response::class.java, "Full weather")

    /** GETs [path] below [baseUrl] and reads its JSON body as [type]; [what] names it in errors. */
    private suspend fun <T> get(path: String, type: Class<T>, what: String): ApiResult<T> = withContext(Dispatchers.IO) {
        try {
            val request = Request.Builder().url("${baseUrl.trimEnd('/')}/$path").get().build()
            (httpClient ?: OkHttpClient()).newCall(request).execute().use { response ->
                val body = response.body?.string()
                val data = if (response.isSuccessful && body != null) AppGson.CUSTOM.fromJson(body, type) else null
                if (data == null) ApiResult.Error(IOException("$what request failed: HTTP ${response.code}")) else ApiResult.Success(data)
            }
        } catch (e: Exception) {
            ApiResult.Error(e)
        }
    }

    /** Sets up the HTTP client with a response cache under [cacheDir] and remembers [apiMode]. */
    @Synchronized
    fun init(cacheDir: File, apiMode: String) {
        val directory = File(cacheDir, CACHE_DIR_NAME)
        if (httpClient?.cache?.directory != directory) {
            httpClient = OkHttpClient.Builder()
                .cache(Cache(directory, CACHE_SIZE_BYTES))
                .build()
        }
        this.apiMode = apiMode
    }
}
