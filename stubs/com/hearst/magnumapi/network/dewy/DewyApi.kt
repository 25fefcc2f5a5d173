// Stand-in for Hearst's Dewy weather API client (the real library is not served here).
package com.hearst.magnumapi.network.dewy

import com.hearst.magnumapi.network.WeatherDataGetter
import java.io.File
import okhttp3.Cache
import okhttp3.OkHttpClient

/**
 * Weather data client, one per process. [init] may run again (e.g. after the API mode changes):
 * each run takes the new mode; the HTTP client (and its cache) is only replaced when the cache
 * directory changes, since two caches must not share one directory.
 */
object DewyApi : WeatherDataGetter {
    private const val CACHE_DIR_NAME = "dewy"
    private const val CACHE_SIZE_BYTES = 10L * 1024 * 1024

    @Volatile
    private var httpClient: OkHttpClient? = null

    @Volatile
    private var apiMode: String? = null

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
