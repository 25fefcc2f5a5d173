/*
 * Builds, for one Koin definition at a time, the object that definition provides, choosing among
 * thirty branches by the case number fixed at construction. Koin calls invoke with the resolving
 * scope, and each branch pulls its constructor arguments from that same scope. Every type a branch
 * asks for must already be registered there, or the lookup fails at resolution time. Some branches
 * create no new object and instead cast an existing binding or the Android application to another
 * type. The parameter holder is never read, so parameters passed at injection time have no effect.
 */
package net.sydalor.android.di3

import com.torneren.android.app.ads_analytics.AdService
import com.torneren.android.app.ads_analytics.AnalyticsService
import com.torneren.android.app.ads_analytics.ComscoreWrapper
import com.torneren.android.app.ads_analytics.IWelredorManager
import com.torneren.android.app.ads_analytics.WelredorManager
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsManager
import com.torneren.android.app.application.BrazeGeoHashSetter
import com.torneren.android.app.application.CheckAppVersionSupported
import com.torneren.android.app.application.GetAppInformation
import com.torneren.android.app.application.HTVApplication
import com.torneren.android.app.application.SevereWeatherStore
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.application.permissions.PermissionInfoDataStore
import com.torneren.android.app.application.permissions.PermissionRequestInterceptorImpl
import com.torneren.android.app.ccpa.CCPARepository
import com.torneren.android.app.ccpa.GetCCPASettingsForStation
import com.torneren.android.app.consent.ConsentEventManager
import com.torneren.android.app.consent.ConsentUtils
import com.torneren.android.app.consent.KetchManager
import com.torneren.android.app.consent.adapters.ComscoreConsentImpl
import com.torneren.android.app.consent.adapters.PrivacyConfigProviderImpl
import com.torneren.android.app.customview.appbar.AnimationSettingsChecker
import com.torneren.android.app.customview.appbar.AppbarViewModel
import com.torneren.android.app.data.IHeaderLoader
import com.torneren.android.app.data.network.Api
import com.torneren.android.app.di.koinModule
import com.torneren.android.app.domain.ComscoreConsent
import com.torneren.android.app.domain.GetMagnumContent
import com.torneren.android.app.domain.PrivacyConfigProvider
import com.torneren.android.app.utils.BrazeFollowMeManager
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.IZipStore
import com.torneren.android.app.utils.StationResourceResolver
import com.torneren.android.app.utils.TwcAlertManager
import com.torneren.android.app.utils.location.ActiveZipTracker
import com.torneren.android.app.utils.location.AddressResolver
import com.torneren.android.app.utils.location.AddressResolverImpl
import com.torneren.android.app.utils.location.FusedLocationApiHelper
import com.torneren.android.app.utils.location.GetLocationHelper
import com.torneren.android.app.utils.location.ILocationDisclaimerManager
import com.torneren.android.app.utils.location.IZipGetter
import com.torneren.android.app.utils.location.ZipGetter
import com.torneren.android.app.utils.preferences.ApiModePreferences
import com.torneren.android.feature_app_update.domain.CheckAppUpdate
import com.torneren.android.feature_app_update.domain.SaveUpdateRequested
import com.torneren.android.feature_app_update.platform.AppUpdateHelper
import com.torneren.android.feature_article_details.ui.viewholders.related.RelatedContentAnalytics
import com.torneren.android.feature_location_disclaimer.domain.CheckLocationPermissions
import com.torneren.android.feature_location_disclaimer.domain.GetLocationDisclaimerInfo
import com.torneren.android.feature_nowcast.domain.GetNowcastPlaybackData
import com.torneren.android.feature_nowcast.presentation.NowcastViewModel
import com.torneren.android.feature_search.data.SearchResultsMapper
import com.torneren.android.feature_search.domain.GetSearchResults
import com.torneren.android.feature_search.domain.GetUrlForLinkContent
import com.torneren.android.feature_search.domain.SearchRepository
import com.torneren.android.feature_search.presentation.SearchViewModel
import com.torneren.android.feature_splash.SplashViewModel
import com.pubmatic.openwrap.POWConfiguration

import java.util.TimeZone

import kotlinx.coroutines.Dispatchers

import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition body shared by several definitions; [caseId] selects which dependency is built.
 */
public class DefinitionDispatcher2(
  public val caseId: Int,
) : Function2<Scope, ParametersHolder, Any?> {
  /**
   * Each call resolves its dependencies afresh, so whether the result is shared depends on how the
   * definition is registered. Any caseId outside 0 to 28, negatives included, falls to the else
   * branch and yields an AddressResolverImpl.
   */
  public override operator fun invoke(scope: Scope, holder: ParametersHolder): Any? {
    val module: Module = koinModule
    return when (caseId) {
      0 -> GetCCPASettingsForStation(scope.get<AppConfigManager>())
      1 -> ComscoreConsentImpl(scope.get<ComscoreWrapper>())
      // The PubMatic configuration comes from that SDK's own static accessor, not from the Koin
      // graph.
      2 -> PrivacyConfigProviderImpl(POWConfiguration.getInstance())
      // Receives whatever instances Koin holds for the ComscoreConsent and PrivacyConfigProvider
      // types, which need not be the objects built by cases 1 and 2.
      3 -> ConsentUtils(scope.get<CCPARepository>(), scope.get<ComscoreConsent>(),
          scope.get<PrivacyConfigProvider>())
      // Returns the Api binding itself rather than a wrapper, so search calls go to the same
      // object. The cast throws ClassCastException if that object is not a SearchRepository.
      4 -> scope.get<Api>() as SearchRepository
      // Captures the device's default time zone at the moment this definition is resolved.
      5 -> SearchResultsMapper(TimeZone.getDefault())
      // Depends on the SearchRepository and SearchResultsMapper bindings, which cases 4 and 5 can
      // supply.
      6 -> GetSearchResults(scope.get<SearchRepository>(), scope.get<SearchResultsMapper>())
      7 -> GetUrlForLinkContent(scope.get<GetMagnumContent>())
      // The use cases from cases 6 and 7 are resolved here, so resolving the view model also
      // resolves the whole search chain.
      8 -> SearchViewModel(scope.get<CoroutineDispatcherProvider>(), scope.get<GetSearchResults>(),
          scope.get<GetUrlForLinkContent>())
      9 -> AppbarViewModel(scope.get<CoroutineDispatcherProvider>(), scope.get<AnimationSettingsChecker>())
      // The Long literal is passed through unchanged in second position; the remaining arguments
      // include CheckAppVersionSupported, which case 28 builds.
      10 -> SplashViewModel(scope.get<CoroutineDispatcherProvider>(), 3000L,
          scope.get<CheckAppVersionSupported>(), scope.get<CheckAppUpdate>(),
          scope.get<SaveUpdateRequested>(), scope.get<AppUpdateHelper>())
      11 -> ConsentEventManager(scope.get<KetchManager>(), scope.get<ConsentUtils>())
      // Converts a resource id into text before construction: the resolver's
      // stationWebsiteUrlResId is looked up with the Android context's getString, and the
      // resulting string becomes the third constructor argument.
      12 -> scope.get<StationResourceResolver>().stationWebsiteUrlResId.let { scope.androidContext().getString(it) }.let { GetNowcastPlaybackData(scope.get<CCPARepository>(), scope.get<IHeaderLoader>(), it, scope.get<AppConfigManager>()) }
      // Same lookup pattern as case 12, but using appNameResId, so the view model receives the
      // localized app name as a plain string.
      13 -> scope.get<StationResourceResolver>().appNameResId.let { scope.androidContext().getString(it) }.let { NowcastViewModel(scope.get<CoroutineDispatcherProvider>(), it, scope.get<GetNowcastPlaybackData>()) }
      // Exposes the running Android application under the app's own Application type; the cast
      // throws ClassCastException if the application class differs.
      14 -> scope.androidApplication() as com.torneren.android.app.application.Application
      // Exposes the same instance registered as IWelredorManager under its concrete type. It
      // throws ClassCastException if a different implementation is bound.
      15 -> scope.get<IWelredorManager>() as WelredorManager
      16 -> RelatedContentAnalytics()
      // Uses Dispatchers.IO directly instead of taking it from CoroutineDispatcherProvider as the
      // other branches do.
      17 -> ActiveZipTracker(scope.androidContext(), Dispatchers.IO,
          scope.get<IZipStore>(), scope.get<IZipGetter>())
      // The AddressResolver requested here is whatever Koin binds to that interface, for example
      // the AddressResolverImpl from the else branch.
      18 -> ZipGetter(scope.androidContext(), scope.get<AddressResolver>(),
          scope.get<BrazeGeoHashSetter>())
      19 -> CheckLocationPermissions(scope.androidContext())
      20 -> GetLocationDisclaimerInfo(scope.androidContext(), scope.get<AppConfigManager>())
      21 -> AnalyticsService(scope.get<CoroutineDispatcherProvider>(),
          scope.get<FirebaseAnalyticsManager>())
      22 -> PermissionRequestInterceptorImpl(scope.androidContext(),
          scope.get<PermissionInfoDataStore>())
      23 -> FusedLocationApiHelper(scope.androidContext(), scope.get<CoroutineDispatcherProvider>(),
          scope.get<ILocationDisclaimerManager>(), scope.get<SevereWeatherStore>(),
          scope.get<TwcAlertManager>(), scope.get<BrazeFollowMeManager>())
      24 -> GetLocationHelper(scope.get<CoroutineDispatcherProvider>(), scope.androidContext())
      // Same application object as case 14, cast to HTVApplication instead.
      25 -> scope.androidApplication() as HTVApplication
      26 -> AdService(scope.androidContext(), scope.get<CoroutineDispatcherProvider>(),
          scope.get<ApiModePreferences>())
      // Goes through the Application binding (case 14) rather than the Android application
      // directly, so it succeeds only if that object also implements BrazeGeoHashSetter. This
      // binding in turn feeds ZipGetter in case 18.
      27 -> scope.get<com.torneren.android.app.application.Application>() as BrazeGeoHashSetter
      28 -> CheckAppVersionSupported(scope.get<AppConfigManager>(), scope.get<GetAppInformation>())
      else -> AddressResolverImpl(scope.androidContext())
    }
  }
}
