/*
 * Builds the app's dependency graph as a fixed table of Koin definition lambdas, each taking a
 * Scope and a ParametersHolder and returning one ready object. Most lambdas ignore the parameters
 * and pull their collaborators from the scope with scope.get or androidContext, so a type is
 * resolved only when the definition that needs it runs. The definitions list fixes each lambda's
 * index, and DefinitionDispatcher turns an index into a call of the matching lambda. Because
 * dispatch is positional, inserting, removing or reordering entries in that list changes what
 * every later index builds.
 */
package net.sydalor.android.di3

import android.content.SharedPreferences
import android.os.Build
import com.braze.Braze
import com.google.firebase.analytics.FirebaseAnalytics
import com.hearst.magnumapi.network.ApiServiceImpl
import com.hearst.magnumapi.network.WeatherDataGetter
import com.hearst.magnumapi.network.dewy.DewyApi
import com.hearst.magnumapi.network.gson.AppGson
import com.torneren.android.api_utils.LogInterceptor
import com.torneren.android.app.R
import com.torneren.android.app.ads_analytics.BrazeAnalytics
import com.torneren.android.app.ads_analytics.WelredorManager
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsManager
import com.torneren.android.app.ads_analytics.firebase.FirebaseUserPropertiesCoordinator
import com.torneren.android.app.ads_analytics.firebase.FirebaseUserPropertiesManager
import com.torneren.android.app.ads_analytics.firebase.FirebaseUserPropertiesManagerImpl
import com.torneren.android.app.application.BrazeGeoHashSetter
import com.torneren.android.app.application.HTVApplication
import com.torneren.android.app.application.SevereWeatherStore
import com.torneren.android.app.application.appconfig.AppConfigManagerImpl
import com.torneren.android.app.application.appconfig.AppConfigRepo
import com.torneren.android.app.application.appconfig.AppConfigRepoImpl
import com.torneren.android.app.application.appconfig.sources.AppConfigBakedJsonSource
import com.torneren.android.app.application.appconfig.sources.AppConfigDeviceStorageSource
import com.torneren.android.app.braze.domain.CheckAndUpdateSharedEmail
import com.torneren.android.app.ccpa.CCPARepository
import com.torneren.android.app.consent.KetchManager
import com.torneren.android.app.customview.appbar.AnimationSettingsCheckerImpl
import com.torneren.android.app.data.ApiModeStore
import com.torneren.android.app.data.network.Api
import com.torneren.android.app.data.network.GenericService
import com.torneren.android.app.data.network.GetApiStateImpl
import com.torneren.android.app.domain.WeatherAlertsEnabler
import com.torneren.android.app.feed.views.utilitymap.marker.MapMarkerBitmapStore
import com.torneren.android.app.push.FirebaseUserPropertiesCoordinatorImpl
import com.torneren.android.app.push.ResyncBrazePushSubscriptions
import com.torneren.android.app.push.UserPushSubscriptions
import com.torneren.android.app.push.UserPushSubscriptionsManager
import com.torneren.android.app.push.UserPushSubscriptionsStoreImpl
import com.torneren.android.app.utils.AndroidDeviceInfoProvider
import com.torneren.android.app.utils.BrazeFollowMeWeatherUtils
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.HTVMapsInitializer
import com.torneren.android.app.utils.Navigator
import com.torneren.android.app.utils.StationResourceResolver
import com.torneren.android.app.utils.TwcAlertManager
import com.torneren.android.app.utils.WeatherAlertsEnablerImpl
import com.torneren.android.app.utils.location.IActiveZipTracker
import com.torneren.android.app.utils.location.LocationDisclaimerManager
import com.torneren.android.app.utils.preferences.FirebaseUserPropertiesPreferences
import com.torneren.android.app.videoplayer.openwrap.GetOpenWrapConfig
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Index 0; needs IActiveZipTracker, BrazeGeoHashSetter and BrazeAnalytics bindings in the scope,
 * resolved in that constructor order.
 */
private val brazeFollowMeWeatherUtilsDefinition = {
  scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.ParametersHolder ->
          BrazeFollowMeWeatherUtils(
            scope.get<IActiveZipTracker>(),
            scope.get<BrazeGeoHashSetter>(),
            scope.get<BrazeAnalytics>()
          )
      }

/**
 * Index 1; opens the named preferences file in MODE_PRIVATE, and Android hands back the same
 * SharedPreferences instance for the same name within a process.
 */
private val sharedPreferencesDefinition = {
  scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.ParametersHolder ->
          scope.androidContext().getSharedPreferences(
            "com.torneren.android",
            android.content.Context.MODE_PRIVATE,
          )
      }

/**
 * Index 2; persists subscriptions through the SharedPreferences binding, such as the one index 1
 * builds, serialized with the AppGson.CUSTOM instance.
 */
private val userPushSubscriptionsStoreDefinition = {
  scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.ParametersHolder ->
          UserPushSubscriptionsStoreImpl(
            scope.get<SharedPreferences>(),
            AppGson.CUSTOM,
          )
      }

/**
 * Index 3; depends on the UserPushSubscriptions.LocalStore binding rather than on the concrete
 * store, so any LocalStore registered in the scope is used.
 */
private val userPushSubscriptionsDefinition = {
  scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.ParametersHolder ->
          UserPushSubscriptions(
            scope.get<UserPushSubscriptions.LocalStore>(),
            scope.get<BrazeAnalytics>()
          )
      }

/**
 * Index 4; combines the subscriptions manager with SevereWeatherStore and WeatherAlertsEnabler
 * (the latter built at index 24 as WeatherAlertsEnablerImpl when bound to that type).
 */
private val resyncBrazePushSubscriptionsDefinition = {
  scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.ParametersHolder ->
          ResyncBrazePushSubscriptions(
            scope.get<UserPushSubscriptionsManager>(),
            scope.get<SevereWeatherStore>(),
            scope.get<WeatherAlertsEnabler>(),
          )
      }

/**
 * Index 5; pairs stored property preferences with the FirebaseUserPropertiesManager binding, which
 * index 15 can supply.
 */
private val firebaseUserPropertiesCoordinatorDefinition = {
  scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.ParametersHolder ->
          FirebaseUserPropertiesCoordinatorImpl(
            scope.get<FirebaseUserPropertiesPreferences>(),
            scope.get<FirebaseUserPropertiesManager>(),
          )
      }

/**
 * Index 6; asks for the AppConfigManager interface, which index 28 satisfies with
 * AppConfigManagerImpl when registered under it.
 */
private val getOpenWrapConfigDefinition = {
  scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.ParametersHolder ->
          GetOpenWrapConfig(
            scope.get<com.torneren.android.app.application.appconfig.AppConfigManager>()
          )
      }

/**
 * Index 7; the five constructor arguments are positional, so their order must match
 * CheckAndUpdateSharedEmail's parameter list; the OkHttpClient and Braze come from the scope
 * (indexes 21 and 9 build them).
 */
private val checkAndUpdateSharedEmailDefinition = {
  scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.ParametersHolder ->
          CheckAndUpdateSharedEmail(
            scope.get<ApiModeStore>(),
            scope.get<OkHttpClient>(),
            scope.get<FirebaseUserPropertiesCoordinator>(),
            scope.androidContext(),
            scope.get<Braze>(),
          )
      }

/**
 * Index 8; the first argument is a fixed string literal passed positionally, while the repository
 * and dispatcher provider are passed by name.
 */
private val ketchManagerDefinition = {
  scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.ParametersHolder ->
          KetchManager(
            "wesh",
            repository = scope.get<CCPARepository>(),
            coroutineDispatcherProvider = scope.get<CoroutineDispatcherProvider>()
          )
      }

/**
 * Index 9; returns whatever Braze.getInstance gives for the Android context instead of
 * constructing a new client here.
 */
private val brazeDefinition = {
  scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.ParametersHolder ->
          Braze.getInstance(scope.androidContext())
      }

/**
 * Index 10; wraps the Android context only, with no other scope lookups.
 */
private val mapsInitializerDefinition = {
  scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.ParametersHolder ->
          HTVMapsInitializer(scope.androidContext())
      }

/**
 * Index 11; needs the HTVMapsInitializer binding by its concrete type, which index 10 produces.
 */
private val mapMarkerBitmapStoreDefinition = {
  scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.ParametersHolder ->
          MapMarkerBitmapStore(scope.androidContext(), scope.get<HTVMapsInitializer>())
      }

/**
 * Index 12; resolves the Context by type through scope.get instead of androidContext, so a Context
 * binding must be present in the scope.
 */
private val animationSettingsCheckerDefinition = {
  scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.ParametersHolder ->
          AnimationSettingsCheckerImpl(scope.get<android.content.Context>())
      }

/**
 * Index 13; requires the application to be bound under its concrete HTVApplication type, not just
 * as a Context.
 */
private val locationDisclaimerManagerDefinition = {
  scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.ParametersHolder ->
          LocationDisclaimerManager(scope.get<HTVApplication>())
      }

/**
 * Index 14; the station resolver is passed first and the context second.
 */
private val firebaseAnalyticsManagerDefinition = {
  scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.ParametersHolder ->
          FirebaseAnalyticsManager(
            scope.get<StationResourceResolver>(),
            scope.androidContext(),
          )
      }

/**
 * Index 15; takes FirebaseAnalytics from the Koin-registered Application rather than from a plain
 * Context.
 */
private val firebaseUserPropertiesManagerDefinition = {
  scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.ParametersHolder ->
          FirebaseUserPropertiesManagerImpl(FirebaseAnalytics.getInstance(scope.androidApplication()))
      }

/**
 * Index 16; the third argument is the station string read from resources, using the resource id
 * the StationResourceResolver exposes as apiStationResId.
 */
private val welredorManagerDefinition = {
  scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.ParametersHolder ->
          WelredorManager(
            scope.androidContext(),
            scope.get<CCPARepository>(),
            scope.androidContext().getString(scope.get<StationResourceResolver>().apiStationResId),
          )
      }

/**
 * Index 17; reads the current API mode from ApiModeStore, calls init on DewyApi with the app cache
 * directory and that mode, then returns DewyApi itself, so every run of this lambda calls init
 * again.
 */
private val dewyApiDefinition = {
  scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.ParametersHolder ->
          val store = scope.get<ApiModeStore>()
          DewyApi.apply { init(
            scope.androidContext().cacheDir,
            store.getApiMode()
          ) }
      }

/**
 * Index 18; returns Api.getInstance() rather than building an Api, and the AppConfigRepo at index
 * 27 consumes it.
 */
private val apiDefinition = {
  scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.ParametersHolder -> Api.getInstance()
      }

/**
 * Index 19; the second argument is a client identifier of the form android/release/SDK/fixed
 * suffix, e.g. release 14 on SDK 34 gives android/14/34/5.8.17; the first argument binds this
 * scope with the number 0.
 */
private val apiServiceDefinition = {
  scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.ParametersHolder ->
          ApiServiceImpl(
            ScopedLambda(scope, 0),
            "android/" + Build.VERSION.RELEASE + "/" + Build.VERSION.SDK_INT + "/5.8.17",
            scope.get<WeatherDataGetter>(),
          )
      }

/**
 * Index 20; derives API state from the Android context plus the same ApiModeStore that indexes 7
 * and 17 use.
 */
private val getApiStateDefinition = {
  scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.ParametersHolder ->
          GetApiStateImpl(
            scope.androidContext(),
            scope.get<ApiModeStore>(),
          )
      }

/**
 * Index 21; every run builds a new client with a 10 second connect timeout, a 15 second read
 * timeout and a LogInterceptor added as an application interceptor.
 */
private val okHttpClientDefinition = {
  scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.ParametersHolder ->
          OkHttpClient.Builder()
          .connectTimeout(10, java.util.concurrent.TimeUnit.SECONDS)
          .readTimeout(15, java.util.concurrent.TimeUnit.SECONDS)
          .addInterceptor(LogInterceptor())
          .build()
      }

/**
 * Index 22; no dependencies are resolved from the scope.
 */
private val genericServiceDefinition = {
  scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.ParametersHolder ->
          GenericService()
      }

/**
 * Index 23; returns the Navigator object itself, so every resolution yields that same object.
 */
private val navigatorDefinition = {
  scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.ParametersHolder ->
          Navigator
      }

/**
 * Index 24; the four dependencies are positional: context, TwcAlertManager, BrazeAnalytics, then
 * SevereWeatherStore.
 */
private val weatherAlertsEnablerDefinition = {
  scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.ParametersHolder ->
          WeatherAlertsEnablerImpl(
            scope.androidContext(),
            scope.get<TwcAlertManager>(),
            scope.get<BrazeAnalytics>(),
            scope.get<SevereWeatherStore>(),
          )
      }

/**
 * Index 25; reads the default config from the bundled raw resource appconfig_default.
 */
private val appConfigBakedJsonSourceDefinition = {
  scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.ParametersHolder ->
          AppConfigBakedJsonSource(scope.androidContext(), R.raw.appconfig_default)
      }

/**
 * Index 26; the on-device config source, which needs only the Android context.
 */
private val appConfigDeviceStorageSourceDefinition = {
  scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.ParametersHolder ->
          AppConfigDeviceStorageSource(scope.androidContext())
      }

/**
 * Index 27; combines the bundled source, the Api and the on-device source, each looked up by its
 * concrete type from indexes 25, 18 and 26.
 */
private val appConfigRepoDefinition = {
  scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.ParametersHolder ->
          AppConfigRepoImpl(
            scope.get<AppConfigBakedJsonSource>(),
            scope.get<Api>(),
            scope.get<AppConfigDeviceStorageSource>(),
          )
      }

/**
 * Index 28; wraps the AppConfigRepo interface, which index 27 supplies when bound to it, with the
 * shared CoroutineDispatcherProvider.
 */
private val appConfigManagerDefinition = {
  scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.ParametersHolder ->
          AppConfigManagerImpl(scope.get<AppConfigRepo>(), scope.get<CoroutineDispatcherProvider>())
      }

/**
 * Index 29, the last entry and the fallback DefinitionDispatcher uses for any index outside the
 * list.
 */
private val androidDeviceInfoProviderDefinition = {
  scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.ParametersHolder ->
          AndroidDeviceInfoProvider()
      }

/**
 * Positions 0 to 29 are the indexes DefinitionDispatcher selects by; the list holds 30 entries,
 * and a new definition appended here takes index 30 and moves the fallback off the end.
 */
private val definitions = arrayListOf<(org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Any>(brazeFollowMeWeatherUtilsDefinition, sharedPreferencesDefinition, userPushSubscriptionsStoreDefinition, userPushSubscriptionsDefinition, resyncBrazePushSubscriptionsDefinition, firebaseUserPropertiesCoordinatorDefinition, getOpenWrapConfigDefinition, checkAndUpdateSharedEmailDefinition, ketchManagerDefinition, brazeDefinition, mapsInitializerDefinition, mapMarkerBitmapStoreDefinition, animationSettingsCheckerDefinition, locationDisclaimerManagerDefinition, firebaseAnalyticsManagerDefinition, firebaseUserPropertiesManagerDefinition, welredorManagerDefinition, dewyApiDefinition, apiDefinition, apiServiceDefinition, getApiStateDefinition, okHttpClientDefinition, genericServiceDefinition, navigatorDefinition, weatherAlertsEnablerDefinition, appConfigBakedJsonSourceDefinition, appConfigDeviceStorageSourceDefinition, appConfigRepoDefinition, appConfigManagerDefinition, androidDeviceInfoProviderDefinition)

/**
 * Koin definition chosen by [index]; any index outside the list builds the
 * [AndroidDeviceInfoProvider].
 */
class DefinitionDispatcher(@JvmField val index: Int) : Function2<Scope, ParametersHolder, Any> {

  // Nothing is cached here: each invoke runs the selected lambda again with the given scope and
  // holder and returns its fresh result.
  override fun invoke(scope: Scope, holder: ParametersHolder): Any {
    // getOrNull yields null for negative or too-large indexes, e.g. index 21 builds an
    // OkHttpClient, while 30 or -1 fall through to the AndroidDeviceInfoProvider lambda.
    return (definitions.getOrNull(index) ?: androidDeviceInfoProviderDefinition)(scope, holder)
  }
}
