/*
 * Creates the objects of a Koin dependency graph. Each factory instance holds one integer index,
 * and when Koin invokes it with a resolution scope it builds the definition that index selects.
 * Most branches construct a class and fetch its collaborators from the same scope with get, so
 * each lookup resolves through whatever definition is registered for that type. Several branches
 * form chains: deeplink service to API, data source and repository; widget remote source to
 * repository and updater; CREam service to data source and repository. Indices 0 to 28 have
 * explicit branches, and any other value, including negatives, builds the CCPA repository.
 */
package net.sydalor.android.di3

import android.appwidget.AppWidgetManager
import com.torneren.android.app.ads_analytics.BrazeAnalytics
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsManager
import com.torneren.android.app.ads_analytics.firebase.FirebaseUserPropertiesCoordinator
import com.torneren.android.app.application.GetAppInformation
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.application.widget.WidgetViewPendingIntentCreatorImpl
import com.torneren.android.app.ccpa.CCPARepositoryImpl
import com.torneren.android.app.ccpa.data.local.CCPALocalDataSource
import com.torneren.android.app.consent.KetchManager
import com.torneren.android.app.data.ApiModeStore
import com.torneren.android.app.data.GetApiState
import com.torneren.android.app.data.network.Api
import com.torneren.android.app.deeplink.translation.DeeplinkRepositoryImpl
import com.torneren.android.app.deeplink.translation.data.DeeplinkApi
import com.torneren.android.app.deeplink.translation.data.DeeplinkRemoteDataSource
import com.torneren.android.app.deeplink.translation.data.DeeplinkService
import com.torneren.android.app.deeplink.translation.data.DeeplinkServiceImpl
import com.torneren.android.app.domain.ContentRepository
import com.torneren.android.app.domain.SetApiMode
import com.torneren.android.app.feature_cream.CreamRecommendationsRepository
import com.torneren.android.app.feature_cream.GetCREamUrl
import com.torneren.android.app.feature_cream.ProcessVideoRecommendations
import com.torneren.android.app.feature_cream.VideoRecommendationMapper
import com.torneren.android.app.feature_settings.domain.GetBugReportEmailInfo
import com.torneren.android.app.feature_settings.domain.GetSendTipsEmailInfo
import com.torneren.android.app.feature_settings.domain.GetSettingsScreenConfig
import com.torneren.android.app.feature_settings.presentation.SettingsViewModel
import com.torneren.android.app.feature_severe_weather.SevereWeatherAlertsViewModel
import com.torneren.android.app.utils.BrazeDeviceIdProvider
import com.torneren.android.app.utils.BrazePushTokenProvider
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.DeviceIdProvider
import com.torneren.android.app.utils.DeviceInfoProvider
import com.torneren.android.app.utils.PushTokenProvider
import com.torneren.android.app.utils.ResourceProvider
import com.torneren.android.app.utils.location.ILocationDisclaimerManager
import com.torneren.android.cream_api.CreamRemoteDataSource
import com.torneren.android.cream_api.CreamService
import com.torneren.android.cream_api.CreamServiceFactory
import com.torneren.android.feature_article_details.domain.SetAutoplayVideos
import com.torneren.android.feature_gallery.domain.GalleryStore
import com.torneren.android.feature_gallery.presentation.IRecommendedGalleryChooser
import com.torneren.android.feature_gallery.presentation.ISlideShowCreator
import com.torneren.android.feature_gallery.presentation.RecommendedGalleryChooser
import com.torneren.android.feature_gallery.presentation.SlideShowCreator
import com.torneren.android.feature_gallery.ui.GalleryViewModel
import com.torneren.android.feature_location_disclaimer.domain.CheckLocationPermissions
import com.torneren.android.feature_location_disclaimer.domain.GetLocationDisclaimerInfo
import com.torneren.android.feature_location_disclaimer.presentation.LocationDisclaimerViewModel
import com.torneren.android.feature_widget.data.WidgetDataStore
import com.torneren.android.feature_widget.data.WidgetRemoteDataSource
import com.torneren.android.feature_widget.domain.WidgetDataUpdater
import com.torneren.android.feature_widget.domain.WidgetRepository
import com.torneren.android.feature_widget.schedule.WidgetScheduler
import com.torneren.android.feature_widget.ui.WidgetRemoteViewFactory
import com.torneren.android.feature_widget.ui.WidgetUIUpdater
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Builds the Koin definition selected by index.
class KoinDefinitionFactory(@JvmField val index: Int) :
    Function2<Scope, ParametersHolder, Any?> {
    /**
     * Koin calls this whenever it needs the instance. Whether the result is reused or rebuilt
     * depends on how the definition was registered, not on this code. The parameters holder is
     * never read, so values passed at injection time are ignored.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any? =
        when (index) {
            // Neither provider takes arguments, so these two branches make no scope lookups and
            // cannot fail on a missing dependency.
            0 -> BrazePushTokenProvider()
            1 -> BrazeDeviceIdProvider()
            // androidContext() reads the context given to Koin at startup and throws if none was
            // set. Every branch that calls it depends on that setup.
            2 -> GetSettingsScreenConfig(
                scope.androidContext(),
                scope.get<AppConfigManager>(),
                scope.get<DeviceIdProvider>()
            )
            // Each of these collaborators is resolved by type. If any one has no definition, get
            // throws and the whole construction fails.
            3 -> GetBugReportEmailInfo(
                scope.androidContext(),
                scope.get<GetAppInformation>(),
                scope.get<AppConfigManager>(),
                scope.get<DeviceInfoProvider>(),
                scope.get<PushTokenProvider>(),
                scope.get<ResourceProvider>()
            )
            4 -> GetSendTipsEmailInfo(
                scope.get<AppConfigManager>(),
                scope.get<ResourceProvider>()
            )
            // The three settings use cases are looked up by type, so they come from branches 2 to
            // 4 only if those branches are registered under these types.
            5 -> SettingsViewModel(
                scope.get<CoroutineDispatcherProvider>(),
                scope.get<ApiModeStore>(),
                scope.get<SetApiMode>(),
                scope.get<GetSettingsScreenConfig>(),
                scope.get<GetBugReportEmailInfo>(),
                scope.get<GetSendTipsEmailInfo>(),
                scope.get<SetAutoplayVideos>(),
                scope.get<GetAppInformation>(),
                scope.get<KetchManager>()
            )
            // Branch 19 passes exactly the same five dependencies, in the same order, to the
            // severe weather view model.
            6 -> LocationDisclaimerViewModel(
                scope.get<CoroutineDispatcherProvider>(),
                scope.get<CheckLocationPermissions>(),
                scope.get<ILocationDisclaimerManager>(),
                scope.get<GetLocationDisclaimerInfo>(),
                scope.get<FirebaseAnalyticsManager>()
            )
            // Branch 12 receives this system widget manager through get<AppWidgetManager>.
            7 -> AppWidgetManager.getInstance(scope.androidContext())
            8 -> WidgetViewPendingIntentCreatorImpl()
            // The Api instance serves as the widget's remote data source.
            9 -> scope.get<WidgetRemoteDataSource>(Api::class, null, null)
            // Combines the remote source from branch 9 with the local WidgetDataStore. Because
            // branch 9 looks up Api, an Api definition must exist before this can resolve.
            10 -> WidgetRepository(
                scope.get<WidgetRemoteDataSource>(),
                scope.get<WidgetDataStore>()
            )
            // Resolves the repository from branch 10, which pulls in branch 9 and the data store
            // in turn.
            11 -> WidgetDataUpdater(scope.get<WidgetRepository>())
            // Needs the widget manager from branch 7 and the view factory from branch 14 to be
            // registered under those types.
            12 -> WidgetUIUpdater(
                scope.androidContext(),
                scope.get<AppWidgetManager>(),
                scope.get<WidgetRemoteViewFactory>()
            )
            // Takes a constant string argument and nothing from the scope.
            13 -> WidgetScheduler("wesh")
            14 -> WidgetRemoteViewFactory()
            // Builds its own client through createDefaultClient instead of taking the OkHttpClient
            // from the scope, so settings on that shared client do not apply here.
            15 -> DeeplinkServiceImpl(
                DeeplinkServiceImpl.createDefaultClient(),
                "https://www.google.com"
            )
            // The API object is created from whatever is bound to the DeeplinkService type, for
            // example the branch 15 instance, by passing the Java class of DeeplinkApi.
            16 -> scope.get<DeeplinkService>().createService(DeeplinkApi::class.java)
            17 -> DeeplinkRemoteDataSource(scope.get<DeeplinkApi>())
            18 -> DeeplinkRepositoryImpl(scope.get<DeeplinkRemoteDataSource>())
            // This branch uses the same arguments as branch 6, so a change to that view model's
            // dependencies may need the same change here.
            19 -> SevereWeatherAlertsViewModel(
                scope.get<CoroutineDispatcherProvider>(),
                scope.get<CheckLocationPermissions>(),
                scope.get<ILocationDisclaimerManager>(),
                scope.get<GetLocationDisclaimerInfo>(),
                scope.get<FirebaseAnalyticsManager>()
            )
            // The URL use case combines the Android context with the API state from GetApiState.
            20 -> GetCREamUrl(scope.androidContext(), scope.get<GetApiState>())
            // Unlike branch 15, this service is built on the OkHttpClient resolved from the scope.
            21 -> CreamServiceFactory.build(scope.get<OkHttpClient>())
            22 -> CreamRemoteDataSource(scope.get<CreamService>())
            23 -> VideoRecommendationMapper()
            // Uses the mapper from branch 23 and the ContentRepository, along with the dispatcher
            // provider.
            24 -> ProcessVideoRecommendations(
                scope.get<CoroutineDispatcherProvider>(),
                scope.get<ContentRepository>(),
                scope.get<VideoRecommendationMapper>()
            )
            // Ties together the URL use case from branch 20, the remote source from branch 22 and
            // the processor from branch 24. Resolving it builds that whole chain.
            25 -> CreamRecommendationsRepository(
                scope.get<GetCREamUrl>(),
                scope.get<CreamRemoteDataSource>(),
                scope.get<ProcessVideoRecommendations>()
            )
            26 -> RecommendedGalleryChooser(scope.get<GalleryStore>())
            // Asks for the IRecommendedGalleryChooser interface, so it reaches branch 26 only if
            // that branch is bound to the interface type.
            27 -> SlideShowCreator(scope.get<IRecommendedGalleryChooser>())
            // Likewise requests ISlideShowCreator by interface, so branch 27 must be registered
            // under that type.
            28 -> GalleryViewModel(
                scope.get<CoroutineDispatcherProvider>(),
                scope.get<GalleryStore>(),
                scope.get<BrazeAnalytics>(),
                scope.get<ISlideShowCreator>(),
                scope.get<AppConfigManager>(),
                scope.get<FirebaseUserPropertiesCoordinator>()
            )
            else -> CCPARepositoryImpl(scope.get<CCPALocalDataSource>())
        }
}
