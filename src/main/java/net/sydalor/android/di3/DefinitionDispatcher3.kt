/*
 * Builds the objects behind one group of Koin definitions, choosing the construction code by the
 * index fixed when the dispatcher is created. Koin invokes an instance with the scope being
 * resolved and any runtime parameters. The matching branch pulls its dependencies from that scope
 * and returns the object. Some branches construct from the Android context, one returns a shared
 * object, and many re-expose an instance already in the scope under another interface by casting
 * it, so the source type must resolve in the same scope.
 */
package net.sydalor.android.di3

import android.view.ViewGroup
import com.torneren.android.app.ads_analytics.AmazonSlotProviderImpl
import com.torneren.android.app.ads_analytics.BrazeAnalytics
import com.torneren.android.app.ads_analytics.IAnalyticsService
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsManager
import com.torneren.android.app.ads_analytics.firebase.FirebaseUserPropertiesCoordinator
import com.torneren.android.app.application.SevereWeatherStore
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.application.deeplink.DeeplinkSolverImpl
import com.torneren.android.app.application.deeplink.HTVBrazeDeeplinkHandler
import com.torneren.android.app.application.permissions.PermissionInfoDataStore
import com.torneren.android.app.ccpa.CCPARepository
import com.torneren.android.app.ccpa.data.local.CCPALocalDataSource
import com.torneren.android.app.consent.ConsentUtils
import com.torneren.android.app.consent.KetchManager
import com.torneren.android.app.customview.appbar.nowcast.NowcastViewsManager
import com.torneren.android.app.data.ApiModeStore
import com.torneren.android.app.data.network.Api
import com.torneren.android.app.domain.ContentRepository
import com.torneren.android.app.domain.GetMagnumContent
import com.torneren.android.app.push.pushly.PushlyNotificationOpenHandler
import com.torneren.android.app.utils.AndroidDispatchers
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.DeeplinkSolver
import com.torneren.android.app.utils.INavigator
import com.torneren.android.app.utils.IZipStore
import com.torneren.android.app.utils.QuietModePushSettings
import com.torneren.android.app.utils.StationResourceResolverImpl
import com.torneren.android.app.utils.WeatherDrawableResolverImpl
import com.torneren.android.app.utils.content.GetContentMeta
import com.torneren.android.app.utils.location.FusedLocationApiHelper
import com.torneren.android.app.utils.preferences.ApiModePreferences
import com.torneren.android.app.utils.preferences.AppPreferencesStorage
import com.torneren.android.app.utils.preferences.ArticlePreferences
import com.torneren.android.app.utils.preferences.BasePreferencesStorage
import com.torneren.android.app.utils.preferences.CCPAPreferences
import com.torneren.android.app.utils.preferences.OnboardingPreferences
import com.torneren.android.app.utils.preferences.PermissionsPreferences
import com.torneren.android.app.utils.preferences.PushPreferences
import com.torneren.android.app.utils.preferences.SevereWeatherPreferences
import com.torneren.android.app.utils.preferences.SharedPreferencesManager
import com.torneren.android.app.utils.preferences.WeatherIconPreferences
import com.torneren.android.app.utils.preferences.WidgetPreferences
import com.torneren.android.app.utils.preferences.ZipPreferences
import com.torneren.android.app.videoplayer.AmazonPrerollParamsFetcher
import com.torneren.android.app.videoplayer.fragment.CoreVideoPlayerFragmentProvider
import com.torneren.android.app.videoplayer.openwrap.GetOpenWrapConfig
import com.torneren.android.app.videoplayer.openwrap.OpenWrapPrerollParamsFetcher
import com.torneren.android.feature_article_details.domain.ArticleDetailSettings
import com.torneren.android.feature_author_details.domain.AuthorRepository
import com.torneren.android.feature_gallery.domain.GalleryStore
import com.torneren.android.feature_widget.data.WidgetDataStore
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition bodies, selected by [index]. */
class DefinitionDispatcher3(val index: Int) : Function2<Scope, ParametersHolder, Any?> {
    /**
     * The return type is Any? because each branch yields a different type. Dependencies are
     * fetched from the scope before the constructor runs, so a missing definition fails the whole
     * resolution.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any? {
        return when (index) {
            // Needs the Android context registered with Koin, plus CCPA and consent objects
            // resolvable in the same scope.
            0 ->
                AmazonPrerollParamsFetcher(
                    scope.androidContext(),
                    scope.get<CCPARepository>(),
                    scope.get<ConsentUtils>(),
                )
            1 ->
                OpenWrapPrerollParamsFetcher(
                    scope.androidContext(),
                    scope.get<GetOpenWrapConfig>(),
                )
            2 -> {
                // The manager is resolved once, and its getAppConfig is passed as a bound
                // reference. The solver therefore reads the config each time it calls the
                // reference, rather than receiving one value fixed at construction.
                val manager = scope.get<AppConfigManager>()
                DeeplinkSolverImpl(
                    scope.get<FusedLocationApiHelper>(),
                    manager::getAppConfig,
                    scope.get<FirebaseAnalyticsManager>(),
                    scope.get<BrazeAnalytics>(),
                    scope.get<KetchManager>(),
                    scope.get<FirebaseUserPropertiesCoordinator>(),
                )
            }
            // Indices 3 and 4 both take whatever DeeplinkSolver the scope resolves, so they share
            // its behaviour.
            3 ->
                HTVBrazeDeeplinkHandler(
                    scope.get<DeeplinkSolver>(),
                )
            4 ->
                PushlyNotificationOpenHandler(
                    scope.get<DeeplinkSolver>(),
                )
            5 ->
                AmazonSlotProviderImpl(
                    scope.androidContext(),
                )
            // Returns the AndroidDispatchers object itself rather than a new instance, so every
            // resolution of this index yields the same value.
            6 -> AndroidDispatchers
            // The caller must pass a ViewGroup as the first parameter when resolving this
            // definition. elementAt reads index 0 of the holder, and resolution fails without it.
            7 ->
                NowcastViewsManager(
                    holder.elementAt<ViewGroup>(0, ViewGroup::class),
                    scope.get<FirebaseAnalyticsManager>(),
                    scope.get<IAnalyticsService>(),
                    scope.get<BrazeAnalytics>(),
                    scope.get<INavigator>(),
                    scope.get<FirebaseUserPropertiesCoordinator>(),
                )
            // Indices 8, 9, 12 and 14 take no dependencies and produce a fresh instance each time
            // this body runs.
            8 -> StationResourceResolverImpl()
            9 -> WeatherDrawableResolverImpl()
            // Indices 10 and 11 hand back the resolved Api instance under a repository interface.
            // The cast throws ClassCastException if that instance does not implement the
            // interface.
            10 -> scope.get<Api>() as AuthorRepository
            11 -> scope.get<Api>() as ContentRepository
            12 -> GetContentMeta()
            // Resolves ContentRepository from the scope, which this dispatcher can serve through
            // index 11 as the Api instance.
            13 ->
                GetMagnumContent(
                    scope.get<CoroutineDispatcherProvider>(),
                    scope.get<ContentRepository>(),
                )
            14 -> CoreVideoPlayerFragmentProvider()
            // Indices 15 to 24 expose a preferences object under an interface by casting it. Index
            // 20 and index 24 both use ArticlePreferences, so one object can back both
            // ArticleDetailSettings and GalleryStore.
            15 ->
                scope.get<SevereWeatherPreferences>() as SevereWeatherStore
            16 ->
                scope.get<ZipPreferences>() as IZipStore
            17 ->
                scope.get<AppPreferencesStorage>() as BasePreferencesStorage
            // Builds the AppPreferencesStorage that index 17 can hand out as
            // BasePreferencesStorage.
            18 ->
                scope.get<CCPAPreferences>() as CCPALocalDataSource
            19 ->
                scope.get<PushPreferences>() as QuietModePushSettings
            20 ->
                scope.get<ArticlePreferences>() as ArticleDetailSettings
            21 ->
                scope.get<WidgetPreferences>() as WidgetDataStore
            22 ->
                scope.get<ApiModePreferences>() as ApiModeStore
            23 ->
                scope.get<PermissionsPreferences>() as PermissionInfoDataStore
            24 ->
                scope.get<ArticlePreferences>() as GalleryStore
            25 ->
                AppPreferencesStorage(scope.androidContext())
            // Returns the SharedPreferences produced by the resolved SharedPreferencesManager,
            // which index 27 constructs from the Android context.
            26 ->
                scope.get<SharedPreferencesManager>().provideSharedPreferences()
            27 ->
                SharedPreferencesManager(scope.androidContext())
            // Index 28 and the else branch each wrap the resolved BasePreferencesStorage. Every
            // index other than 0 to 28, including negative ones, builds WeatherIconPreferences.
            28 ->
                OnboardingPreferences(scope.get<BasePreferencesStorage>())
            else ->
                WeatherIconPreferences(scope.get<BasePreferencesStorage>())
        }
    }
}
