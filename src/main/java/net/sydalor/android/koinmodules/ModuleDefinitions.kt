/*
 * Builds the objects for dependency-injection definitions, choosing which object by the integer
 * given at construction. Most kinds treat the first argument as a Koin Scope and resolve
 * constructor arguments from it by type, so one kind's product feeds others. Database, DAO, data
 * source, repository, tracker and view model form one chain; service, API, remote data source, use
 * case and view model form another. Two kinds handle a coroutine exception and a delegated failure
 * instead, and the fallback puts a pair into a map.
 */
package net.sydalor.android.koinmodules

import com.hearst.utilitymap.data.UserAgentInterceptor
import com.hearst.utilitymap.data.UtilityMapApi
import com.hearst.utilitymap.data.UtilityMapRemoteDataSource
import com.hearst.utilitymap.data.UtilityMapService
import com.torneren.android.api_utils.LogInterceptor
import com.torneren.android.app.R
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.application.appconfig.AppConfigManagerImpl
import com.torneren.android.app.application.appconfig.AppConfigRepo
import com.torneren.android.app.domain.ContentRepository
import com.torneren.android.app.domain.GetViciniElegibility
import com.torneren.android.app.feed.views.utilitymap.GetUtilityMapItems
import com.torneren.android.app.feed.views.utilitymap.GetViciniConfig
import com.torneren.android.app.feed.views.utilitymap.UtilityMapViewModel
import com.torneren.android.app.feed.views.utilitymap.mapper.MapCategoryMapper
import com.torneren.android.app.feed.views.utilitymap.mapper.MapItemsMapper
import com.torneren.android.app.feed.views.utilitymap.userPreferences.UtilityMapInMemoryUserPreferences
import com.torneren.android.app.feed.views.utilitymap.userPreferences.UtilityMapUserPreferences
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.feature_article_details.data.ArticleDetailMapper
import com.torneren.android.feature_article_details.data.ChildContentExtractor
import com.torneren.android.feature_article_details.data.history.ArticleDatabase
import com.torneren.android.feature_article_details.data.history.ArticleHistoryDAO
import com.torneren.android.feature_article_details.data.history.ArticleHistoryDBDataSource
import com.torneren.android.feature_article_details.data.history.ArticleHistoryMapper
import com.torneren.android.feature_article_details.domain.ArticleDetailSettings
import com.torneren.android.feature_article_details.domain.ArticleHistoryDataSource
import com.torneren.android.feature_article_details.domain.ArticlesViewedRepository
import com.torneren.android.feature_article_details.domain.ArticlesViewedTracker
import com.torneren.android.feature_article_details.domain.GetDetailContent
import com.torneren.android.feature_article_details.presentation.ArticleDetailViewModel
import com.torneren.android.feature_article_details.presentation.ArticleHistoryDebugViewModel
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Koin definitions of the utility map and article detail modules plus a few other
 * two-argument callbacks, selected by [kind].
 */
class ModuleDefinitions(val kind: Int) : Function2<Any?, Any?, Any?> {

    @OptIn(InternalCoroutinesApi::class)
    override fun invoke(first: Any?, second: Any?): Any? {
        // Arguments are cast without checks, so a caller passing the wrong types gets a
        // ClassCastException. Each scope.get throws if no definition of the requested type is
        // registered.
        when (kind) {
            // Datasource
            0 -> {
                return UtilityMapService()
            }
            1 -> {
                // The second argument, the definition parameters, is ignored by every scope-based
                // kind.
                val scope = first as Scope
                val appConfigManager = scope.get<AppConfigManager>()
                return GetViciniConfig(appConfigManager)
            }
            // Mapping
            2 -> {
                return MapCategoryMapper()
            }
            // Presentation
            3 -> {
                return UtilityMapInMemoryUserPreferences()
            }
            4 -> {
                val scope = first as Scope
                val dispatchers = scope.get<CoroutineDispatcherProvider>()
                val getUtilityMapItems = scope.get<GetUtilityMapItems>()
                val getViciniConfig = scope.get<GetViciniConfig>()
                val preferences = scope.get<UtilityMapUserPreferences>()
                val mapCategoryMapper = scope.get<MapCategoryMapper>()
                // Needs definitions for the dispatcher provider and for the types made by kinds 8,
                // 1 and 2, plus one bound to UtilityMapUserPreferences.
                return UtilityMapViewModel(
                    dispatchers,
                    getUtilityMapItems,
                    getViciniConfig,
                    preferences,
                    mapCategoryMapper
                )
            }
            5 -> {
                val scope = first as Scope
                scope.get<UtilityMapService>()

                // Application interceptors run in the order added, so the user agent interceptor
                // sees each request before the logging one.
                val httpClient = OkHttpClient().newBuilder()
                    .addInterceptor(UserAgentInterceptor())
                    .addInterceptor(LogInterceptor())
                    .build()

                // Retrofit requires a base URL. Relative paths in UtilityMapApi resolve against
                // it, and Gson converts bodies to and from JSON.
                val retrofit = Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl("https://www.google.com")
                    .client(httpClient)
                    .build()

                // Returns a proxy implementing UtilityMapApi whose calls go through the client
                // above; kind 6 wraps it in the remote data source.
                return retrofit.create(UtilityMapApi::class.java)
            }
            6 -> {
                val scope = first as Scope
                return UtilityMapRemoteDataSource(scope.get<UtilityMapApi>())
            }
            7 -> {
                return MapItemsMapper()
            }
            // Use Cases
            8 -> {
                val scope = first as Scope
                // Requires the Android context to be registered with Koin. The station name comes
                // from the app's string resources and is passed to the use case along with the
                // kind 6 and kind 7 products.
                val station = scope.androidContext().resources.getString(R.string.api_station)
                val dataSource = scope.get<UtilityMapRemoteDataSource>()
                val mapItemsMapper = scope.get<MapItemsMapper>()
                return GetUtilityMapItems(station, dataSource, mapItemsMapper)
            }
            // Data
            9 -> {
                val scope = first as Scope
                val dao = scope.get<ArticleHistoryDAO>()
                val mapper = scope.get<ArticleHistoryMapper>()
                // The DAO comes from kind 19, which itself asks the scope for the database built
                // by kind 18.
                return ArticleHistoryDBDataSource(dao, mapper)
            }
            10 -> {
                val scope = first as Scope
                val dataSource = scope.get<ArticleHistoryDataSource>()
                // Resolves by the ArticleHistoryDataSource type, so a definition bound to that
                // type must be registered.
                return ArticlesViewedRepository(dataSource)
            }
            // Domain
            11 -> {
                val scope = first as Scope
                val dispatchers = scope.get<CoroutineDispatcherProvider>()
                val repository = scope.get<ArticlesViewedRepository>()
                return ArticlesViewedTracker(dispatchers, repository)
            }
            12 -> {
                return ChildContentExtractor()
            }
            13 -> {
                val scope = first as Scope
                val dispatchers = scope.get<CoroutineDispatcherProvider>()
                val getDetailContent = scope.get<GetDetailContent>()
                val settings = scope.get<ArticleDetailSettings>()
                val tracker = scope.get<ArticlesViewedTracker>()
                // Builds on kind 17 for content and kind 11 for tracking viewed articles.
                return ArticleDetailViewModel(dispatchers, getDetailContent, settings, tracker)
            }
            14 -> {
                val scope = first as Scope
                val dispatchers = scope.get<CoroutineDispatcherProvider>()
                val repository = scope.get<ArticlesViewedRepository>()
                return ArticleHistoryDebugViewModel(dispatchers, repository)
            }
            15 -> {
                val scope = first as Scope
                val repo = scope.get<AppConfigRepo>()
                val dispatchers = scope.get<CoroutineDispatcherProvider>()
                // Kinds 1 and 16 resolve AppConfigManager, which needs a definition bound to that
                // type; this kind yields the implementation class.
                return AppConfigManagerImpl(repo, dispatchers)
            }
            16 -> {
                val scope = first as Scope
                val childContentExtractor = scope.get<ChildContentExtractor>()
                val appConfigManager = scope.get<AppConfigManager>()
                return ArticleDetailMapper(childContentExtractor, appConfigManager)
            }
            17 -> {
                val scope = first as Scope
                val dispatchers = scope.get<CoroutineDispatcherProvider>()
                val repository = scope.get<ContentRepository>()
                val articleDetailMapper = scope.get<ArticleDetailMapper>()
                val viciniElegibility = scope.get<GetViciniElegibility>()
                // Constructor order differs from resolution order: the eligibility check is passed
                // before the mapper from kind 16.
                return GetDetailContent(dispatchers, repository, viciniElegibility, articleDetailMapper)
            }
            18 -> {
                val scope = first as Scope
                // Creates a new database instance from the Context registered with Koin each time
                // this kind runs.
                return ArticleDatabase.createNewInstance(scope.androidContext())
            }
            19 -> {
                val scope = first as Scope
                // Resolves the database from the scope rather than calling kind 18 directly, so
                // the scope's own lifetime rule for the database applies.
                return scope.get<ArticleDatabase>().articleHistoryDAO()
            }
            20 -> {
                return ArticleHistoryMapper()
            }
            // Coroutine exception handler: cancellations are not reported
            21 -> {
                // Shaped like a coroutine exception handler: the first argument is the Throwable
                // and the second the context it was thrown in. On the JVM the coroutine
                // CancellationException is this same Java class, so job cancellations are filtered
                // out too. Anything else goes to the coroutine library's default handling.
                val exception = first as Throwable
                val context = second as CoroutineContext
                if (exception !is CancellationException) {
                    handleCoroutineException(context, exception)
                }
                return Unit
            }
            22 -> {
                // Delegates to a static function on that library class. The first argument must be
                // an instance of the class and the second a Throwable, and the result is returned
                // as is.
                return com.pushly.android.appmessages.k.a(
                    first as com.pushly.android.appmessages.k,
                    second as Throwable
                )
            }
            // Puts the pair's entry into the map
            else -> {
                // Reached for every kind not listed above, not just one number, so an unknown kind
                // with mismatched arguments fails on the casts. An existing entry with the same
                // key is overwritten.
                @Suppress("UNCHECKED_CAST")
                val map = first as MutableMap<Any?, Any?>
                val pair = second as Pair<*, *>
                map[pair.first] = pair.second
                return Unit
            }
        }
    }
}
