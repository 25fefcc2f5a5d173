/*
 * Implements one two-argument function whose behaviour is chosen by the integer kind fixed at
 * construction, so one class can stand in for many separate lambdas. Kinds 0 and 1 work with a
 * Compose SaverScope: kind 0 gathers saved state from a set of SaveableStateRegistry objects into
 * a map, and kind 1 passes its second argument back unchanged. Every other kind acts as a Koin
 * definition. The first argument is cast to the resolving Scope and the second to a
 * ParametersHolder. Each branch then builds or looks up one object and pulls any dependencies from
 * that same scope.
 */
package net.sydalor.android.di

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.SaverScope
import com.braze.Braze
import com.hearst.android.hub.twcapi.TwcService
import com.hearst.magnumapi.network.WeatherDataGetter
import com.torneren.android.api_utils.LogInterceptor
import com.torneren.android.app.ads_analytics.BrazeAnalytics
import com.torneren.android.app.ads_analytics.BrazeAnalyticsImpl
import com.torneren.android.app.ads_analytics.ComscoreWrapper
import com.torneren.android.app.ads_analytics.IAnalyticsService
import com.torneren.android.app.application.GetAppInformationImpl
import com.torneren.android.app.application.HeaderLoader
import com.torneren.android.app.application.SevereWeatherStore
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.ccpa.CCPARepository
import com.torneren.android.app.data.ApiModeStore
import com.torneren.android.app.data.GetApiState
import com.torneren.android.app.data.network.Api
import com.torneren.android.app.data.network.GenericService
import com.torneren.android.app.domain.SetApiMode
import com.torneren.android.app.feature_severe_weather.twc.LightningAlertManager
import com.torneren.android.app.feature_severe_weather.twc.StormAlertManager
import com.torneren.android.app.feature_severe_weather.twc.TwcAlertManagerImpl
import com.torneren.android.app.utils.BackgroundJobsControllerImpl
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.LightningAlertManagerInterface
import com.torneren.android.app.utils.ResourceProviderImpl
import com.torneren.android.app.utils.ShareContentImpl
import com.torneren.android.app.utils.StationResourceResolver
import com.torneren.android.app.utils.StormAlertManagerInterface
import com.torneren.android.app.utils.TwcAlertManager
import com.torneren.android.app.utils.ZipCodeRetrieverInterface
import com.torneren.android.app.utils.content.GetContentMeta
import com.torneren.android.app.utils.location.AddressResolver
import com.torneren.android.app.utils.location.FusedLocationApiHelper
import com.torneren.android.app.utils.location.GetLocationHelper
import com.torneren.android.app.utils.location.IActiveZipTracker
import com.torneren.android.app.utils.location.IZipGetter
import com.torneren.android.app.utils.location.IZipQueryRepository
import com.torneren.android.app.utils.location.ZipQueriesFactory
import com.torneren.android.app.utils.preferences.ArticlePreferences
import com.torneren.android.app.videoplayer.CaptionPreferenceManager
import com.torneren.android.feature_article_details.domain.ArticleDetailSettings
import com.torneren.android.feature_article_details.domain.SetAutoplayVideos
import com.torneren.android.feature_closings.domain.ClosingsRepository
import com.torneren.android.feature_search_location.data.LocationMapper
import com.torneren.android.feature_search_location.data.SearchLocationApi
import com.torneren.android.feature_search_location.data.SearchLocationRemoteDataSource
import com.torneren.android.feature_search_location.data.SearchLocationRepository
import com.torneren.android.feature_search_location.domain.GetCurrentLocation
import com.torneren.android.feature_search_location.domain.GetRecentLocations
import com.torneren.android.feature_search_location.domain.GetSearchLocationList
import com.torneren.android.feature_search_location.domain.LocationService
import com.torneren.android.feature_search_location.domain.LocationServiceImpl
import com.torneren.android.feature_search_location.domain.RecentLocationsProvider
import com.torneren.android.feature_search_location.domain.RecentLocationsProviderImpl
import com.torneren.android.feature_search_location.domain.ZippyUrlProvider
import com.torneren.android.feature_search_location.domain.ZippyUrlProviderImpl
import com.torneren.android.feature_search_location.presentation.SearchLocationViewModel
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// Saver and Koin definition lambdas, selected by kind.
class DefinitionDispatcher(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Both arguments are cast without a check. Calling a kind with the wrong argument types throws
     * ClassCastException instead of returning null.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
    0 -> {
        val scope = p1 as SaverScope
        val wrapper = p2 as MapWrapper

        // The map is both changed in place and returned, so the caller sees registries that had
        // state added and empty ones removed.
        val map = wrapper.map
        val scatterMap = wrapper.scatterMap
        // Stores each registry's saved state, dropping registries with nothing to save
        scatterMap.forEach { key, value ->
            val registry = (value as SaveableStateRegistry)
            // performSave returns what the registry holds now. A registry that is still registered
            // but has nothing to save comes back empty.
            val list = registry.performSave()
            // Removing a key when the save is empty keeps stale state from an earlier save out of
            // the result. For example, with registries A holding one entry and B holding none, the
            // map ends with only A's key.
            if (list.isEmpty()) map.remove(key) else map[key] = list
        }
        // Returning null rather than an empty map tells the saver there is nothing to keep, so no
        // empty container is stored.
        if (map.isEmpty()) null else map
    }
    1 -> {
        val scope = p1 as SaverScope

        // Returns the value as is, so this kind works as an identity conversion whatever value it
        // is given.
        p2
    }
    2 -> {
        val scope = p1 as Scope
        val holder = p2 as ParametersHolder

        // From here on, every branch gets its dependencies through scope.get with the class as key
        // and no qualifier or parameters, so each resolves the unqualified binding of that type.
        RecentLocationsProviderImpl(scope.get<IZipQueryRepository>(IZipQueryRepository::class, null, null))
    }
    3 -> {
        val scope = p1 as Scope
        val holder = p2 as ParametersHolder

        // Both collaborators are resolved at the moment this definition runs, so their own
        // definitions must be registered in the same Koin graph or resolution fails.
        GetRecentLocations(scope.get<RecentLocationsProvider>(RecentLocationsProvider::class, null, null), scope.get<LocationMapper>(LocationMapper::class, null, null))
    }
    4 -> {
        val scope = p1 as Scope
        val holder = p2 as ParametersHolder

        // Argument order follows the GetCurrentLocation constructor: the dispatcher provider
        // first, then the location service, then the mapper.
        GetCurrentLocation(scope.get<CoroutineDispatcherProvider>(CoroutineDispatcherProvider::class, null, null), scope.get<LocationService>(LocationService::class, null, null), scope.get<LocationMapper>(LocationMapper::class, null, null))
    }
    5 -> {
        val scope = p1 as Scope
        val holder = p2 as ParametersHolder

        // The GenericService binding is resolved before the client is built, so any failure in
        // that binding happens before networking is set up.
        val service = scope.get<GenericService>(GenericService::class, null, null)
        // A new OkHttpClient with a LogInterceptor is built each time this definition runs. Every
        // request made through the resulting API passes through that interceptor.
        val client = OkHttpClient.Builder().addInterceptor(LogInterceptor()).build()
        // Gson turns response bodies into the return types declared on SearchLocationApi. Endpoint
        // paths resolve against the fixed base URL given here.
        val retro = Retrofit.Builder().baseUrl("https://www.google.com").addConverterFactory(GsonConverterFactory.create()).client(client).build()

        // Retrofit returns a generated implementation of the interface, and that object becomes
        // the SearchLocationApi binding that kind 8 consumes.
        retro.create(SearchLocationApi::class.java);
    }
    6 -> {
        val scope = p1 as Scope
        val holder = p2 as ParametersHolder

        GetSearchLocationList(scope.get<CoroutineDispatcherProvider>(CoroutineDispatcherProvider::class, null, null), scope.get<SearchLocationRepository>(SearchLocationRepository::class, null, null), scope.get<ZippyUrlProvider>(ZippyUrlProvider::class, null, null), scope.get<LocationMapper>(LocationMapper::class, null, null))
    }
    7 -> {
        val scope = p1 as Scope
        val holder = p2 as ParametersHolder

        // Five collaborators are resolved, three of them built by kinds 4, 6 and 3, so the view
        // model cannot be created until those definitions can resolve.
        SearchLocationViewModel(scope.get<CoroutineDispatcherProvider>(CoroutineDispatcherProvider::class, null, null), scope.get<GetSearchLocationList>(GetSearchLocationList::class, null, null), scope.get<GetCurrentLocation>(GetCurrentLocation::class, null, null), scope.get<GetRecentLocations>(GetRecentLocations::class, null, null), scope.get<IActiveZipTracker>(IActiveZipTracker::class, null, null))
    }
    8 -> {
        val scope = p1 as Scope
        val holder = p2 as ParametersHolder

        // The data source, the repository in kind 9 and the use case in kind 6 form a chain. Each
        // layer is given the object built by the layer below it.
        SearchLocationRemoteDataSource(scope.get<SearchLocationApi>(SearchLocationApi::class, null, null))
    }
    9 -> {
        val scope = p1 as Scope
        val holder = p2 as ParametersHolder

        SearchLocationRepository(scope.get<SearchLocationRemoteDataSource>(SearchLocationRemoteDataSource::class, null, null))
    }
    10 -> {
        val scope = p1 as Scope
        val holder = p2 as ParametersHolder

        // No dependencies, so every call gives a fresh LocationMapper unless the module that
        // registers it caches the result.
        LocationMapper()
    }
    11 -> {
        val scope = p1 as Scope
        val holder = p2 as ParametersHolder

        LocationServiceImpl(scope.get<FusedLocationApiHelper>(FusedLocationApiHelper::class, null, null), scope.get<AddressResolver>(AddressResolver::class, null, null))
    }
    12 -> {
        val scope = p1 as Scope
        val holder = p2 as ParametersHolder

        ZippyUrlProviderImpl(scope.get<AppConfigManager>(AppConfigManager::class, null, null))
    }
    13 -> {
        val scope = p1 as Scope
        val holder = p2 as ParametersHolder

        // Hands Koin whatever ZipQueriesFactory.getInstance returns, so that factory decides how
        // many instances exist, not Koin.
        ZipQueriesFactory.getInstance()
    }
    14 -> {
        val scope = p1 as Scope
        val holder = p2 as ParametersHolder

        // androidContext fails if no Android context was registered when Koin was started. The
        // same holds for kinds 16, 17, 20, 21, 24 and 25.
        CaptionPreferenceManager(scope.androidContext())
    }
    15 -> {
        val scope = p1 as Scope
        val holder = p2 as ParametersHolder

        ShareContentImpl(scope.get<IAnalyticsService>(IAnalyticsService::class, null, null), scope.get<BrazeAnalytics>(BrazeAnalytics::class, null, null))
    }
    16 -> {
        val scope = p1 as Scope
        val holder = p2 as ParametersHolder

        ResourceProviderImpl(scope.androidContext())
    }
    17 -> {
        val scope = p1 as Scope
        val holder = p2 as ParametersHolder

        // The seven constructor arguments come from the scope in a fixed order: the context,
        // active zip tracker, severe weather store, content meta, Braze, dispatcher provider and
        // article preferences.
        BrazeAnalyticsImpl(scope.androidContext(), scope.get<IActiveZipTracker>(IActiveZipTracker::class, null, null), scope.get<SevereWeatherStore>(SevereWeatherStore::class, null, null), scope.get<GetContentMeta>(GetContentMeta::class, null, null), scope.get<Braze>(Braze::class, null, null), scope.get<CoroutineDispatcherProvider>(CoroutineDispatcherProvider::class, null, null), scope.get<ArticlePreferences>(ArticlePreferences::class, null, null))
    }
    18 -> {
        val scope = p1 as Scope
        val holder = p2 as ParametersHolder

        // The lookup key is Api, and the result is typed as ClosingsRepository, so this kind
        // resolves the Api binding and returns it under that type.
        scope.get<ClosingsRepository>(Api::class, null, null)
    }
    19 -> {
        val scope = p1 as Scope
        val holder = p2 as ParametersHolder

        // The second constructor argument is always false for objects built here.
        ComscoreWrapper(scope.get<CCPARepository>(CCPARepository::class, null, null), false)
    }
    20 -> {
        val scope = p1 as Scope
        val holder = p2 as ParametersHolder

        BackgroundJobsControllerImpl(scope.androidContext())
    }
    21 -> {
        val scope = p1 as Scope
        val holder = p2 as ParametersHolder

        GetAppInformationImpl(scope.androidContext())
    }
    22 -> {
        val scope = p1 as Scope
        val holder = p2 as ParametersHolder

        // Combines the stored API mode, the current API state and the weather data getter.
        SetApiMode(scope.get<ApiModeStore>(ApiModeStore::class, null, null), scope.get<GetApiState>(GetApiState::class, null, null), scope.get<WeatherDataGetter>(WeatherDataGetter::class, null, null))
    }
    23 -> {
        val scope = p1 as Scope
        val holder = p2 as ParametersHolder

        SetAutoplayVideos(scope.get<ArticleDetailSettings>(ArticleDetailSettings::class, null, null), scope.get<BrazeAnalytics>(BrazeAnalytics::class, null, null))
    }
    24 -> {
        val scope = p1 as Scope
        val holder = p2 as ParametersHolder

        // The site code passed in is a string read through the Android context, using the resource
        // id that StationResourceResolver exposes. It therefore depends on both that resolver and
        // the context binding.
        StormAlertManager(scope.androidContext().getString(scope.get<StationResourceResolver>(StationResourceResolver::class, null, null).tWCSiteCodeResId), scope.get<Braze>(Braze::class, null, null), scope.get<TwcService>(TwcService::class, null, null), scope.get<SevereWeatherStore>(SevereWeatherStore::class, null, null), scope.get<AppConfigManager>(AppConfigManager::class, null, null), scope.get<GetLocationHelper>(GetLocationHelper::class, null, null))
    }
    25 -> {
        val scope = p1 as Scope
        val holder = p2 as ParametersHolder

        // Built with the same six arguments, in the same order, as the storm alert manager in kind
        // 24. Only the class created differs.
        LightningAlertManager(scope.androidContext().getString(scope.get<StationResourceResolver>(StationResourceResolver::class, null, null).tWCSiteCodeResId), scope.get<Braze>(Braze::class, null, null), scope.get<TwcService>(TwcService::class, null, null), scope.get<SevereWeatherStore>(SevereWeatherStore::class, null, null), scope.get<AppConfigManager>(AppConfigManager::class, null, null), scope.get<GetLocationHelper>(GetLocationHelper::class, null, null))
    }
    26 -> {
        val scope = p1 as Scope
        val holder = p2 as ParametersHolder

        // Resolved into a local first and passed as the third argument, after the storm and
        // lightning managers that kinds 24 and 25 can supply.
        val getter = scope.get<IZipGetter>(IZipGetter::class, null, null)
        TwcAlertManagerImpl(scope.get<StormAlertManagerInterface>(StormAlertManagerInterface::class, null, null), scope.get<LightningAlertManagerInterface>(LightningAlertManagerInterface::class, null, null), getter)
    }
    27 -> {
        val scope = p1 as Scope
        val holder = p2 as ParametersHolder

        HeaderLoader()
    }
    28 -> {
        val scope = p1 as Scope
        val holder = p2 as ParametersHolder

        // Takes no arguments from the scope, so a new TwcService comes from each call unless the
        // module that registers it caches the result.
        TwcService()
    }
    else -> {
        val scope = p1 as Scope
        val holder = p2 as ParametersHolder

        // Any kind outside 0 to 28, including negative values, ends up here. It resolves the
        // TwcAlertManager binding and returns it typed as ZipCodeRetrieverInterface.
        scope.get<ZipCodeRetrieverInterface>(TwcAlertManager::class, null, null)
    }
}
    }
}
