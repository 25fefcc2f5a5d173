/*
 * Fetches app config, feed, news alerts, search hits, content, authors, closings and widget data
 * as JSON from one content API, behind the repository interfaces the features use. Every call goes
 * through load, which runs a blocking OkHttp GET on the IO dispatcher against baseUri plus a path
 * and returns failures as Either.Left instead of throwing. One instance lives in the companion:
 * init builds it, sets its base URI and starts collecting ApiConfigEventManager events, while
 * getInstance falls back to Koin-registered dependencies if init has not run. The base URI is
 * mutable state read by every request and can be rebuilt while calls are running.
 */
package com.torneren.android.app.data.network

import android.util.Log
import android.util.LruCache
import com.hearst.android.hub.Either
import com.hearst.magnumapi.network.ApiService
import com.hearst.magnumapi.network.dewy.NewsAlertResponse
import com.hearst.magnumapi.network.gson.AppGson
import com.hearst.magnumapi.network.model.config.AppConfig
import com.hearst.magnumapi.network.model.content.Author
import com.hearst.magnumapi.network.model.content.Content
import com.hearst.magnumapi.network.model.data.ClosingsData
import com.hearst.magnumapi.network.model.data.FeedData
import com.hearst.magnumapi.network.model.data.SearchHitsData
import com.hearst.magnumapi.network.model.data.WidgetData
import com.torneren.android.app.application.appconfig.sources.AppConfigSource
import com.torneren.android.app.data.GetApiState
import com.torneren.android.app.data.local.ContentCache
import com.torneren.android.app.domain.ContentRepository
import com.torneren.android.app.support.events.ApiConfigEventManager
import com.torneren.android.feature_author_details.domain.AuthorRepository
import com.torneren.android.feature_closings.domain.ClosingsRepository
import com.torneren.android.feature_search.domain.SearchRepository
import com.torneren.android.feature_widget.data.WidgetRemoteDataSource
import java.io.IOException
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.sydalor.android.flow.ApiConfigCollector
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.mp.KoinPlatform

/**
 * The app's client of the content API, one per process (set up by [init]). The base URI is built
 * from protocol, domain and station and is rebuilt whenever an ApiConfigEvent is emitted.
 */
class Api private constructor(
    private val apiService: ApiService,
    contentCache: ContentCache,
) : AppConfigSource, ContentRepository, SearchRepository, AuthorRepository, ClosingsRepository,
    WidgetRemoteDataSource {

    /**
     * Volatile so a URI rebuilt on one thread is seen by requests running on IO threads; it is
     * empty only until init calls buildBaseUri.
     */
    @Volatile
    private var baseUri: String = ""

    private fun buildBaseUri(protocol: String, domain: String, station: String) {
        baseUri = "$protocol://$domain/$station/"
        apiService.baseUrl = baseUri
        Log.d(TAG, "API base URI: $baseUri")
    }

    override suspend fun loadAppConfig(): Either<Throwable, AppConfig> =
        load(CONFIG_PATH, AppConfig::class.java, "App config")

    /** The news alerts of the app's header, read from the content API. */
    suspend fun loadNewsAlerts(): Either<Throwable, NewsAlertResponse> =
        load(NEWS_ALERTS_PATH, NewsAlertResponse::class.java, "News alerts")

    /** The main screen's content feed, read from the content API. */
    override suspend fun loadFeed(): Either<Throwable, FeedData> = load(FEED_PATH, FeedData::class.java, "Feed")

    /**
     * The query is URL-encoded as UTF-8, so "a b" becomes "a+b" and characters such as & cannot
     * break the query string.
     */
    override suspend fun search(query: String): Either<Throwable, SearchHitsData> =
        load("$SEARCH_PATH?q=${URLEncoder.encode(query, "UTF-8")}", SearchHitsData::class.java, "Search")

    /**
     * The coid becomes a path segment, e.g. 42 requests content/42 below the base URI.
     */
    override suspend fun getContent(coid: Int): Either<Throwable, Content> =
        load("$CONTENT_PATH/$coid", Content::class.java, "Content")

    override suspend fun getAuthor(uuid: String): Either<Throwable, Author> =
        load("$AUTHOR_PATH/$uuid", Author::class.java, "Author")

    override suspend fun getClosings(): Either<Throwable, ClosingsData> =
        load(CLOSINGS_PATH, ClosingsData::class.java, "Closings")

    override suspend fun getWidgetData(): Either<Throwable, WidgetData> =
        load(WIDGET_PATH, WidgetData::class.java, "Widget data")

    /** GETs [path] below the base URI and reads its JSON body as [type]; [what] names it in errors. */
    private suspend fun <T> load(path: String, type: Class<T>, what: String): Either<Throwable, T> =
        withContext(Dispatchers.IO) {
            // Exceptions from building the request (e.g. an empty or malformed base URI), from the
            // network or from JSON parsing are all caught and returned as Left.
            try {
                val request = Request.Builder().url(baseUri + path).get().build()
                // execute blocks, which is why load switches to Dispatchers.IO; use closes the
                // response once the body has been read.
                httpClient.newCall(request).execute().use { response ->
                    val body = response.body?.string()
                    // A non-2xx status and a missing body both become Left carrying the code, e.g.
                    // a 404 on the feed gives "Feed request failed: HTTP 404".
                    if (!response.isSuccessful || body == null) {
                        Either.Left(IOException("$what request failed: HTTP ${response.code}"))
                    } else {
                        // Gson returns null for an empty body, reported as e.g. "Empty app config"
                        // since what is lowercased.
                        val value = AppGson.CUSTOM.fromJson(body, type)
                        if (value == null) Either.Left(IOException("Empty ${what.lowercase()}")) else Either.Right(value)
                    }
                }
            } catch (e: Exception) {
                Either.Left(e)
            }
        }

    companion object {
        private const val TAG = "Api"
        private const val CONFIG_PATH = "config"
        private const val NEWS_ALERTS_PATH = "news-alerts"
        private const val FEED_PATH = "feed"
        private const val WIDGET_PATH = "widget"
        private const val CLOSINGS_PATH = "closings"
        private const val SEARCH_PATH = "search"
        private const val CONTENT_PATH = "content"
        private const val AUTHOR_PATH = "author"

        /**
         * One OkHttpClient shared by every request, created on the first one.
         */
        private val httpClient by lazy { OkHttpClient() }

        /**
         * Volatile so the unlocked first check in getInstance sees an instance published by init
         * on another thread.
         */
        @Volatile
        private var instance: Api? = null

        /** Sets up the process-wide Api and starts following API config changes. */
        @JvmStatic
        @Synchronized
        fun init(
            apiService: ApiService,
            contentCache: ContentCache,
            protocol: String,
            domain: String,
            stationId: String,
        ) {
            val api = Api(apiService, contentCache)
            // The base URI is set before the instance is published, so getInstance never hands out
            // an Api with an empty base URI.
            api.buildBaseUri(protocol, domain, stationId)
            instance = api
            // SupervisorJob keeps the scope alive if a child fails, and Dispatchers.Default runs
            // the collection off the main thread.
            val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
            scope.launch {
                ApiConfigEventManager.events.collect(ApiConfigCollector(0, this, api))
            }
        }

        /**
         * The Api set up by [init]. Before init has run, it is set up here the same way the
         * application does, from the dependencies registered in Koin.
         */
        @JvmStatic
        fun getInstance(): Api {
            // Double-checked locking: the fast path skips the lock once set, and the second check
            // inside the lock stops two threads from both running init. init is synchronized on
            // this same companion, so the nested call re-enters the lock already held.
            instance?.let { return it }
            synchronized(this) {
                instance?.let { return it }
                val koin = KoinPlatform.getKoin()
                val (protocol, domain, stationId) = koin.get<GetApiState>().execute()
                // The fallback cache holds 20 entries that become stale after 120 000 ms, i.e. 2
                // minutes.
                init(koin.get<ApiService>(), ContentCache(120_000L, LruCache(20)), protocol, domain, stationId)
                // init has just assigned instance while this lock is held, so the !! cannot fail
                // here.
                return instance!!
            }
        }

        /**
         * Lets code outside the class rebuild an instance's private base URI; like init, this also
         * updates apiService.
         */
        @JvmStatic
        fun accessBuildBaseUri(api: Api, protocol: String, domain: String, station: String) {
            api.buildBaseUri(protocol, domain, station)
        }
    }
}
