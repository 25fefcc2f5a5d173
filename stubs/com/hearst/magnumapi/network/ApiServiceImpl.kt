// Stand-in for Hearst's magnum content API client (the real library is not served here).
package com.hearst.magnumapi.network

import com.hearst.magnumapi.network.gson.AppGson
import com.hearst.magnumapi.network.model.content.Author
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Content API client. The HTTP client is asked from [httpClient] when needed rather than kept, so
 * it follows whatever the app's container hands out; [client] identifies the app (e.g.
 * "android/14/34/5.8.17"); weather data comes from [weatherDataGetter].
 */
class ApiServiceImpl(
    private val httpClient: () -> OkHttpClient,
    private val client: String,
    private val weatherDataGetter: WeatherDataGetter,
) : ApiService {
    @Volatile
    override var baseUrl: String = ""

    override suspend fun getAuthor(uuid: String): ApiResult<Author> = withContext(Dispatchers.IO) {
        try {
            val request = Request.Builder().url("${baseUrl.trimEnd('/')}/author/$uuid").header("User-Agent", client).get().build()
            httpClient().newCall(request).execute().use { response ->
                val body = response.body?.string()
                val author = if (response.isSuccessful && body != null) AppGson.CUSTOM.fromJson(body, Author::class.java) else null
                if (author == null) ApiResult.Error(IOException("Author request failed: HTTP ${response.code}")) else ApiResult.Success(author)
            }
        } catch (e: Exception) {
            ApiResult.Error(e)
        }
    }
}
