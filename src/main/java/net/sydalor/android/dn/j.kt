/*
 * Builds the behaviour of one-argument callbacks, chosen once by the integer passed to the
 * constructor and run each time `invoke` is called. Most branches (1 to 17) take a Koin `Module`
 * and register bean definitions in it, one feature group per branch, each one either a per-request
 * factory or a cached singleton in the root scope. The remaining branches are standalone handlers:
 * a DataStore corruption fallback, a Room row reader for the aliases table, kotlinx.serialization
 * serializer lookups, a class descriptor builder, a bitmap call and a set of JSON content
 * decoders. No state is shared between calls apart from the immutable selector, so one instance
 * can be invoked any number of times, but the argument must match the type its branch casts to.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package net.sydalor.android.dn

import android.appwidget.AppWidgetManager
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.util.Log
import androidx.datastore.core.CorruptionException
import androidx.room.util.SQLiteStatementUtil
import androidx.sqlite.SQLiteConnection
import com.braze.Braze
import com.google.firebase.sessions.settings.SessionConfigsSerializer
import com.google.gson.JsonElement
import com.hearst.android.hub.twcapi.TwcService
import com.hearst.magnumapi.network.ApiService
import com.hearst.magnumapi.network.WeatherDataGetter
import com.hearst.magnumapi.network.gson.ContentDeserializer
import com.hearst.magnumapi.network.model.type.ContentType
import com.torneren.android.app.ads_analytics.AmazonSlotProvider
import com.torneren.android.app.ads_analytics.BrazeAnalytics
import com.torneren.android.app.ads_analytics.ComscoreWrapper
import com.torneren.android.app.ads_analytics.IAdService
import com.torneren.android.app.ads_analytics.IAnalyticsService
import com.torneren.android.app.ads_analytics.IWelredorManager
import com.torneren.android.app.ads_analytics.WelredorManager
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsManager
import com.torneren.android.app.ads_analytics.firebase.FirebaseUserPropertiesCoordinator
import com.torneren.android.app.ads_analytics.firebase.FirebaseUserPropertiesManager
import com.torneren.android.app.application.Application
import com.torneren.android.app.application.BrazeGeoHashSetter
import com.torneren.android.app.application.CheckAppVersionSupported
import com.torneren.android.app.application.GetAppInformation
import com.torneren.android.app.application.HTVApplication
import com.torneren.android.app.application.OnboardingStore
import com.torneren.android.app.application.SevereWeatherStore
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.application.appconfig.AppConfigRepo
import com.torneren.android.app.application.appconfig.sources.AppConfigBakedJsonSource
import com.torneren.android.app.application.appconfig.sources.AppConfigDeviceStorageSource
import com.torneren.android.app.application.deeplink.HTVBrazeDeeplinkHandler
import com.torneren.android.app.application.permissions.PermissionInfoDataStore
import com.torneren.android.app.application.permissions.PermissionRequestInterceptor
import com.torneren.android.app.braze.domain.CheckAndUpdateSharedEmail
import com.torneren.android.app.ccpa.CCPARepository
import com.torneren.android.app.ccpa.GetCCPASettingsForStation
import com.torneren.android.app.ccpa.data.local.CCPALocalDataSource
import com.torneren.android.app.consent.ConsentEventManager
import com.torneren.android.app.consent.ConsentUtils
import com.torneren.android.app.consent.KetchManager
import com.torneren.android.app.customview.appbar.AnimationSettingsChecker
import com.torneren.android.app.customview.appbar.AppbarViewModel
import com.torneren.android.app.customview.appbar.nowcast.INowcastViewsManager
import com.torneren.android.app.data.ApiModeStore
import com.torneren.android.app.data.GetApiState
import com.torneren.android.app.data.IHeaderLoader
import com.torneren.android.app.data.network.Api
import com.torneren.android.app.data.network.GenericService
import com.torneren.android.app.deeplink.translation.DeeplinkRepository
import com.torneren.android.app.deeplink.translation.data.DeeplinkApi
import com.torneren.android.app.deeplink.translation.data.DeeplinkRemoteDataSource
import com.torneren.android.app.deeplink.translation.data.DeeplinkService
import com.torneren.android.app.domain.ComscoreConsent
import com.torneren.android.app.domain.ContentRepository
import com.torneren.android.app.domain.GetMagnumContent
import com.torneren.android.app.domain.PrivacyConfigProvider
import com.torneren.android.app.domain.SetApiMode
import com.torneren.android.app.domain.ShareContent
import com.torneren.android.app.domain.WeatherAlertsEnabler
import com.torneren.android.app.feature_cream.CreamRecommendationsRepository
import com.torneren.android.app.feature_cream.GetCREamUrl
import com.torneren.android.app.feature_cream.ProcessVideoRecommendations
import com.torneren.android.app.feature_cream.VideoRecommendationMapper
import com.torneren.android.app.feature_settings.domain.GetBugReportEmailInfo
import com.torneren.android.app.feature_settings.domain.GetSendTipsEmailInfo
import com.torneren.android.app.feature_settings.domain.GetSettingsScreenConfig
import com.torneren.android.app.feature_settings.presentation.SettingsViewModel
import com.torneren.android.app.feature_severe_weather.SevereWeatherAlertsViewModel
import com.torneren.android.app.feed.views.utilitymap.marker.MapMarkerBitmapStore
import com.torneren.android.app.push.ResyncBrazePushSubscriptions
import com.torneren.android.app.push.UserPushSubscriptions
import com.torneren.android.app.push.UserPushSubscriptionsManager
import com.torneren.android.app.push.pushly.PushlyNotificationOpenHandler
import com.torneren.android.app.utils.BackgroundJobsController
import com.torneren.android.app.utils.BrazeFollowMeManager
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.DeeplinkSolver
import com.torneren.android.app.utils.DeviceIdProvider
import com.torneren.android.app.utils.DeviceInfoProvider
import com.torneren.android.app.utils.HTVMapsInitializer
import com.torneren.android.app.utils.INavigator
import com.torneren.android.app.utils.IZipStore
import com.torneren.android.app.utils.LightningAlertManagerInterface
import com.torneren.android.app.utils.PushTokenProvider
import com.torneren.android.app.utils.QuietModePushSettings
import com.torneren.android.app.utils.ResourceProvider
import com.torneren.android.app.utils.StationResourceResolver
import com.torneren.android.app.utils.StormAlertManagerInterface
import com.torneren.android.app.utils.TwcAlertManager
import com.torneren.android.app.utils.WeatherDrawableResolver
import com.torneren.android.app.utils.WeatherIconResourceStore
import com.torneren.android.app.utils.ZipCodeRetrieverInterface
import com.torneren.android.app.utils.content.GetContentMeta
import com.torneren.android.app.utils.location.AddressResolver
import com.torneren.android.app.utils.location.FusedLocationApiHelper
import com.torneren.android.app.utils.location.GetLocationHelper
import com.torneren.android.app.utils.location.IActiveZipTracker
import com.torneren.android.app.utils.location.ILocationDisclaimerManager
import com.torneren.android.app.utils.location.IZipGetter
import com.torneren.android.app.utils.preferences.ApiModePreferences
import com.torneren.android.app.utils.preferences.AppPreferencesStorage
import com.torneren.android.app.utils.preferences.ArticlePreferences
import com.torneren.android.app.utils.preferences.BasePreferencesStorage
import com.torneren.android.app.utils.preferences.CCPAPreferences
import com.torneren.android.app.utils.preferences.FirebaseUserPropertiesPreferences
import com.torneren.android.app.utils.preferences.MiscPreferences
import com.torneren.android.app.utils.preferences.OnboardingPreferences
import com.torneren.android.app.utils.preferences.PermissionsPreferences
import com.torneren.android.app.utils.preferences.PushPreferences
import com.torneren.android.app.utils.preferences.SevereWeatherPreferences
import com.torneren.android.app.utils.preferences.SharedPreferencesManager
import com.torneren.android.app.utils.preferences.WeatherIconPreferences
import com.torneren.android.app.utils.preferences.WeatherPreferences
import com.torneren.android.app.utils.preferences.WidgetPreferences
import com.torneren.android.app.utils.preferences.ZipPreferences
import com.torneren.android.app.videoplayer.AmazonPrerollParamsFetcher
import com.torneren.android.app.videoplayer.CaptionPreferenceManager
import com.torneren.android.app.videoplayer.VideoPlayerFragmentProvider
import com.torneren.android.app.videoplayer.openwrap.GetOpenWrapConfig
import com.torneren.android.app.videoplayer.openwrap.OpenWrapPrerollParamsFetcher
import com.torneren.android.cream_api.CreamRemoteDataSource
import com.torneren.android.cream_api.CreamService
import com.torneren.android.feature_article_details.domain.ArticleDetailSettings
import com.torneren.android.feature_article_details.domain.SetAutoplayVideos
import com.torneren.android.feature_article_details.ui.viewholders.related.RelatedContentAnalytics
import com.torneren.android.feature_author_details.domain.AuthorRepository
import com.torneren.android.feature_closings.domain.ClosingsRepository
import com.torneren.android.feature_gallery.domain.GalleryStore
import com.torneren.android.feature_gallery.presentation.IRecommendedGalleryChooser
import com.torneren.android.feature_gallery.presentation.ISlideShowCreator
import com.torneren.android.feature_gallery.ui.GalleryViewModel
import com.torneren.android.feature_location_disclaimer.domain.CheckLocationPermissions
import com.torneren.android.feature_location_disclaimer.domain.GetLocationDisclaimerInfo
import com.torneren.android.feature_location_disclaimer.presentation.LocationDisclaimerViewModel
import com.torneren.android.feature_nowcast.domain.GetNowcastPlaybackData
import com.torneren.android.feature_nowcast.presentation.NowcastViewModel
import com.torneren.android.feature_search.data.SearchResultsMapper
import com.torneren.android.feature_search.domain.GetSearchResults
import com.torneren.android.feature_search.domain.GetUrlForLinkContent
import com.torneren.android.feature_search.domain.SearchRepository
import com.torneren.android.feature_search.presentation.SearchViewModel
import com.torneren.android.feature_splash.SplashViewModel
import com.torneren.android.feature_widget.data.WidgetDataStore
import com.torneren.android.feature_widget.data.WidgetRemoteDataSource
import com.torneren.android.feature_widget.domain.WidgetDataUpdater
import com.torneren.android.feature_widget.domain.WidgetRepository
import com.torneren.android.feature_widget.schedule.WidgetScheduler
import com.torneren.android.feature_widget.ui.WidgetRemoteViewFactory
import com.torneren.android.feature_widget.ui.WidgetUIUpdater
import com.torneren.android.feature_widget.ui.WidgetViewPendingIntentCreator
import com.welredor.android.common.room.converters.DateConverter
import com.welredor.android.identify.db.model.AliasEntity
import java.util.ArrayList
import kotlin.reflect.KClass
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.isInterface
import kotlinx.serialization.serializerOrNull
import okhttp3.OkHttpClient
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/** Single-argument function whose behaviour is selected by [b]: Koin module bodies, a Room query, serializer lookups and content mappers. */
class j(@JvmField val b: Int): (Any?) -> Any? {
    /**
     * Casts the untyped argument to the type its branch expects and returns that branch's result:
     * `Unit` for module registrations, a list for the query, a serializer or null for lookups, and
     * whatever the delegated call returns elsewhere. The cast is unchecked in advance, so passing
     * a module to a JSON branch, or null to any branch, fails with a cast or null-pointer
     * exception at the first line of that branch rather than later.
     */
    override fun invoke(p1: Any?): Any? {
        // The selector is fixed at construction, so a given instance always runs the same branch.
        // Values 0 to 28 each have their own case. Every other value, including negatives and
        // anything above 28, falls through to the final JSON branch. For example, a selector of 29
        // or -1 treats its argument as a `JsonElement`.
        return when(b) {
            // Handles an unreadable session-configs DataStore file by logging the exception and
            // returning a replacement value instead of rethrowing. The caller therefore receives a
            // usable object instead of a failure.
            0 -> { val it = p1 as CorruptionException
                    // `Log.w` with a throwable writes the message together with the exception's
                    // stack trace at warning level, so the corruption stays visible in logcat even
                    // though the error is absorbed.
                    Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", it)
                    // The serializer's default value is what the store continues with, so any
                    // settings held in the corrupt file are lost and the default values take their
                    // place.
                    SessionConfigsSerializer.defaultValue
            }
            // Registers the app-config group: two configuration sources as factories and the
            // repository and manager as singletons. Because Koin resolves a definition's
            // dependencies only when an instance is first requested, the order of these
            // registrations does not decide construction order. It only decides which entry wins
            // if the same type and qualifier were declared twice.
            1 -> { val p = p1 as Module
                    // `Kind.Factory` means Koin calls the definition function again on every
                    // request, so each consumer gets whatever that function returns on that call.
                    // The root scope qualifier with a null qualifier makes the entry visible to
                    // plain, unqualified lookups from any scope. The `KoinDefinition` wrapper
                    // pairs the module with the registered factory.
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, AppConfigBakedJsonSource::class, null, net.sydalor.android.di3.DefinitionDispatcher(25), Kind.Factory, emptyList()), p))
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, AppConfigDeviceStorageSource::class, null, net.sydalor.android.di3.DefinitionDispatcher(26), Kind.Factory, emptyList()), p))
                    // `Kind.Singleton` definitions keep the first instance they create and hand it
                    // back on later requests. The repository is therefore shared by everything
                    // that asks for `AppConfigRepo`, and any state it holds is seen by all of
                    // them.
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, AppConfigRepo::class, null, net.sydalor.android.di3.DefinitionDispatcher(27), Kind.Singleton, emptyList()), p).let {
                        // When the module was declared to create its instances at start, singleton
                        // factories are also queued for eager creation, so they are built during
                        // Koin startup rather than on first use. Factory definitions never go
                        // through this check, so the module flag has no effect on them.
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, AppConfigManager::class, null, net.sydalor.android.di3.DefinitionDispatcher(28), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    // Module-body lambdas must return `Unit`. The `KoinDefinition` values built
                    // above are discarded, since their registration already happened inside the
                    // calls that produced them.
                    Unit
            }
            // Registers the privacy and consent group. `CCPARepository` and `ConsentUtils` are
            // cached singletons. The station-settings lookup, the Comscore consent object and the
            // privacy config provider are factories, rebuilt on every request. This branch takes
            // its definition functions from two different dispatcher classes,
            // `KoinDefinitionFactory` and `DefinitionDispatcher2`.
            2 -> { val p = p1 as Module
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, CCPARepository::class, null, net.sydalor.android.di3.KoinDefinitionFactory(29), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    // Indices restart per dispatcher class, so `DefinitionDispatcher2(0)` here and
                    // `KoinDefinitionFactory(29)` just above are unrelated definition functions
                    // even though both live in the same package.
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetCCPASettingsForStation::class, null, net.sydalor.android.di3.DefinitionDispatcher2(0), Kind.Factory, emptyList()), p))
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, ComscoreConsent::class, null, net.sydalor.android.di3.DefinitionDispatcher2(1), Kind.Factory, emptyList()), p))
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, PrivacyConfigProvider::class, null, net.sydalor.android.di3.DefinitionDispatcher2(2), Kind.Factory, emptyList()), p))
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, ConsentUtils::class, null, net.sydalor.android.di3.DefinitionDispatcher2(3), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    Unit
            }
            // Registers only the navigator, and only under its interface type. Since the secondary
            // type list is empty, a request for a concrete implementation class does not resolve
            // to this entry.
            3 -> { val p = p1 as Module
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, INavigator::class, null, net.sydalor.android.di3.DefinitionDispatcher(23), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    Unit
            }
            // Registers two view models as factories, so every request constructs a fresh one
            // through its definition function. The consent event manager is a singleton, so
            // everyone who injects it shares one instance.
            4 -> { val p = p1 as Module
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, AppbarViewModel::class, null, net.sydalor.android.di3.DefinitionDispatcher2(9), Kind.Factory, emptyList()), p))
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, SplashViewModel::class, null, net.sydalor.android.di3.DefinitionDispatcher2(10), Kind.Factory, emptyList()), p))
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, ConsentEventManager::class, null, net.sydalor.android.di3.DefinitionDispatcher2(11), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    Unit
            }
            // Registers the networking group. The weather getter, `ApiService`, the API state
            // holder and the HTTP client are singletons, while `Api` and `GenericService` are
            // factories. A factory that depends on the singleton client receives the same client
            // every time, even though the factory object itself is rebuilt.
            5 -> { val p = p1 as Module
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, WeatherDataGetter::class, null, net.sydalor.android.di3.DefinitionDispatcher(17), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, Api::class, null, net.sydalor.android.di3.DefinitionDispatcher(18), Kind.Factory, emptyList()), p))
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, ApiService::class, null, net.sydalor.android.di3.DefinitionDispatcher(19), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetApiState::class, null, net.sydalor.android.di3.DefinitionDispatcher(20), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    // The `OkHttpClient` is bound by its concrete library class with no qualifier,
                    // so any plain `get<OkHttpClient>()` in the graph receives this single cached
                    // client once it has been created.
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, OkHttpClient::class, null, net.sydalor.android.di3.DefinitionDispatcher(21), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, GenericService::class, null, net.sydalor.android.di3.DefinitionDispatcher(22), Kind.Factory, emptyList()), p))
                    Unit
            }
            // Registers the deeplink translation chain. The service, API and remote data source
            // are factories, and only `DeeplinkRepository` is cached. State kept in the lower
            // three is therefore not shared between separate requests for them.
            6 -> { val p = p1 as Module
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, DeeplinkService::class, null, net.sydalor.android.di3.KoinDefinitionFactory(15), Kind.Factory, emptyList()), p))
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, DeeplinkApi::class, null, net.sydalor.android.di3.KoinDefinitionFactory(16), Kind.Factory, emptyList()), p))
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, DeeplinkRemoteDataSource::class, null, net.sydalor.android.di3.KoinDefinitionFactory(17), Kind.Factory, emptyList()), p))
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, DeeplinkRepository::class, null, net.sydalor.android.di3.KoinDefinitionFactory(18), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    Unit
            }
            // Registers device and settings dependencies. The device info, push token and device
            // id providers are singletons. The settings-screen config, the two email-info use
            // cases and `SettingsViewModel` are factories, so each settings screen request gets
            // new use-case objects.
            7 -> { val p = p1 as Module
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, DeviceInfoProvider::class, null, net.sydalor.android.di3.DefinitionDispatcher(29), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, PushTokenProvider::class, null, net.sydalor.android.di3.KoinDefinitionFactory(0), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, DeviceIdProvider::class, null, net.sydalor.android.di3.KoinDefinitionFactory(1), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetSettingsScreenConfig::class, null, net.sydalor.android.di3.KoinDefinitionFactory(2), Kind.Factory, emptyList()), p))
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetBugReportEmailInfo::class, null, net.sydalor.android.di3.KoinDefinitionFactory(3), Kind.Factory, emptyList()), p))
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetSendTipsEmailInfo::class, null, net.sydalor.android.di3.KoinDefinitionFactory(4), Kind.Factory, emptyList()), p))
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, SettingsViewModel::class, null, net.sydalor.android.di3.KoinDefinitionFactory(5), Kind.Factory, emptyList()), p))
                    Unit
            }
            // A one-entry module: each request for `LocationDisclaimerViewModel` runs
            // `KoinDefinitionFactory(6)` again, and nothing here is ever created eagerly.
            8 -> { val p = p1 as Module
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, LocationDisclaimerViewModel::class, null, net.sydalor.android.di3.KoinDefinitionFactory(6), Kind.Factory, emptyList()), p))
                    Unit
            }
            // Another single factory registration, this time for the severe weather alerts view
            // model, using index 19 of `KoinDefinitionFactory`.
            9 -> { val p = p1 as Module
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, SevereWeatherAlertsViewModel::class, null, net.sydalor.android.di3.KoinDefinitionFactory(19), Kind.Factory, emptyList()), p))
                    Unit
            }
            // Registers the core application graph: application objects, dispatchers, analytics,
            // location, ads, content, push and storage bindings. Definition functions come from
            // four dispatcher classes in two packages. Each entry is either a singleton with the
            // eager-start check or a factory without it.
            10 -> { val p = p1 as Module
                    // `Application` and `HTVApplication` are registered as two separate singletons
                    // with their own definition functions. Whether they resolve to the same object
                    // depends only on what those functions return.
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, Application::class, null, net.sydalor.android.di3.DefinitionDispatcher2(14), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, HTVApplication::class, null, net.sydalor.android.di3.DefinitionDispatcher2(25), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    // Singletons such as the dispatcher provider are created lazily on first
                    // request unless the module asked for eager creation, so the first consumer to
                    // inject it triggers construction on whatever thread that consumer runs on.
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, CoroutineDispatcherProvider::class, null, net.sydalor.android.di3.DefinitionDispatcher3(6), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    // This dispatcher comes from the `di` package, not `di3`. The two
                    // `DefinitionDispatcher` classes are distinct types with separate index
                    // spaces, so `di.DefinitionDispatcher(16)` here and
                    // `di3.DefinitionDispatcher(16)` a few lines below select different definition
                    // functions.
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, ResourceProvider::class, null, net.sydalor.android.di.DefinitionDispatcher(16), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, IHeaderLoader::class, null, net.sydalor.android.di.DefinitionDispatcher(27), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, KetchManager::class, null, net.sydalor.android.di3.DefinitionDispatcher(8), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, ILocationDisclaimerManager::class, null, net.sydalor.android.di3.DefinitionDispatcher(13), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, FirebaseAnalyticsManager::class, null, net.sydalor.android.di3.DefinitionDispatcher(14), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, FirebaseUserPropertiesManager::class, null, net.sydalor.android.di3.DefinitionDispatcher(15), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    // IWelredorManager and WelredorManager are separate definitions, each with
                    // its own singleton holder. The two resolve to one shared object only if one
                    // of their definition functions gets the other from Koin.
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, IWelredorManager::class, null, net.sydalor.android.di3.DefinitionDispatcher(16), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    // Registered under the concrete class. A lookup by IWelredorManager does not
                    // reach this entry, because the secondary type list is empty.
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, WelredorManager::class, null, net.sydalor.android.di3.DefinitionDispatcher2(15), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, RelatedContentAnalytics::class, null, net.sydalor.android.di3.DefinitionDispatcher2(16), Kind.Factory, emptyList()), p))
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, IActiveZipTracker::class, null, net.sydalor.android.di3.DefinitionDispatcher2(17), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    // The zip getter is a factory while the active zip tracker two lines up is a
                    // singleton, so any tracking state lives once in the tracker while each zip
                    // getter request yields a new object.
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, IZipGetter::class, null, net.sydalor.android.di3.DefinitionDispatcher2(18), Kind.Factory, emptyList()), p))
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, CheckLocationPermissions::class, null, net.sydalor.android.di3.DefinitionDispatcher2(19), Kind.Factory, emptyList()), p))
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetLocationDisclaimerInfo::class, null, net.sydalor.android.di3.DefinitionDispatcher2(20), Kind.Factory, emptyList()), p))
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, IAnalyticsService::class, null, net.sydalor.android.di3.DefinitionDispatcher2(21), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, PermissionRequestInterceptor::class, null, net.sydalor.android.di3.DefinitionDispatcher2(22), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, FusedLocationApiHelper::class, null, net.sydalor.android.di3.DefinitionDispatcher2(23), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetLocationHelper::class, null, net.sydalor.android.di3.DefinitionDispatcher2(24), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, IAdService::class, null, net.sydalor.android.di3.DefinitionDispatcher2(26), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, BrazeGeoHashSetter::class, null, net.sydalor.android.di3.DefinitionDispatcher2(27), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, CheckAppVersionSupported::class, null, net.sydalor.android.di3.DefinitionDispatcher2(28), Kind.Factory, emptyList()), p))
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, AddressResolver::class, null, net.sydalor.android.di3.DefinitionDispatcher2(29), Kind.Factory, emptyList()), p))
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, AmazonPrerollParamsFetcher::class, null, net.sydalor.android.di3.DefinitionDispatcher3(0), Kind.Factory, emptyList()), p))
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, OpenWrapPrerollParamsFetcher::class, null, net.sydalor.android.di3.DefinitionDispatcher3(1), Kind.Factory, emptyList()), p))
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, DeeplinkSolver::class, null, net.sydalor.android.di3.DefinitionDispatcher3(2), Kind.Factory, emptyList()), p))
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, HTVBrazeDeeplinkHandler::class, null, net.sydalor.android.di3.DefinitionDispatcher3(3), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, PushlyNotificationOpenHandler::class, null, net.sydalor.android.di3.DefinitionDispatcher3(4), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, AmazonSlotProvider::class, null, net.sydalor.android.di3.DefinitionDispatcher3(5), Kind.Factory, emptyList()), p))
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, INowcastViewsManager::class, null, net.sydalor.android.di3.DefinitionDispatcher3(7), Kind.Factory, emptyList()), p))
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, StationResourceResolver::class, null, net.sydalor.android.di3.DefinitionDispatcher3(8), Kind.Factory, emptyList()), p))
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, WeatherDrawableResolver::class, null, net.sydalor.android.di3.DefinitionDispatcher3(9), Kind.Factory, emptyList()), p))
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, AuthorRepository::class, null, net.sydalor.android.di3.DefinitionDispatcher3(10), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, ContentRepository::class, null, net.sydalor.android.di3.DefinitionDispatcher3(11), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetContentMeta::class, null, net.sydalor.android.di3.DefinitionDispatcher3(12), Kind.Factory, emptyList()), p))
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetMagnumContent::class, null, net.sydalor.android.di3.DefinitionDispatcher3(13), Kind.Factory, emptyList()), p))
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, VideoPlayerFragmentProvider::class, null, net.sydalor.android.di3.DefinitionDispatcher3(14), Kind.Factory, emptyList()), p))
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, CaptionPreferenceManager::class, null, net.sydalor.android.di.DefinitionDispatcher(14), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, ShareContent::class, null, net.sydalor.android.di.DefinitionDispatcher(15), Kind.Factory, emptyList()), p))
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, BrazeAnalytics::class, null, net.sydalor.android.di.DefinitionDispatcher(17), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, ClosingsRepository::class, null, net.sydalor.android.di.DefinitionDispatcher(18), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, ComscoreWrapper::class, null, net.sydalor.android.di.DefinitionDispatcher(19), Kind.Factory, emptyList()), p))
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, BackgroundJobsController::class, null, net.sydalor.android.di.DefinitionDispatcher(20), Kind.Factory, emptyList()), p))
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetAppInformation::class, null, net.sydalor.android.di.DefinitionDispatcher(21), Kind.Factory, emptyList()), p))
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, SetApiMode::class, null, net.sydalor.android.di.DefinitionDispatcher(22), Kind.Factory, emptyList()), p))
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, SetAutoplayVideos::class, null, net.sydalor.android.di.DefinitionDispatcher(23), Kind.Factory, emptyList()), p))
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, StormAlertManagerInterface::class, null, net.sydalor.android.di.DefinitionDispatcher(24), Kind.Factory, emptyList()), p))
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, LightningAlertManagerInterface::class, null, net.sydalor.android.di.DefinitionDispatcher(25), Kind.Factory, emptyList()), p))
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, TwcAlertManager::class, null, net.sydalor.android.di.DefinitionDispatcher(26), Kind.Factory, emptyList()), p))
                    // `TwcService` is registered as a factory, so each injection site triggers its
                    // definition function again. Any cost of building the service is paid per
                    // request rather than once.
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, TwcService::class, null, net.sydalor.android.di.DefinitionDispatcher(28), Kind.Factory, emptyList()), p))
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, ZipCodeRetrieverInterface::class, null, net.sydalor.android.di.DefinitionDispatcher(29), Kind.Factory, emptyList()), p))
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, BrazeFollowMeManager::class, null, net.sydalor.android.di3.DefinitionDispatcher(0), Kind.Factory, emptyList()), p))
                    // The preferences module below binds its SharedPreferences under the
                    // SharedPreferencesManager qualifier, so a plain get always returns this one.
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, SharedPreferences::class, null, net.sydalor.android.di3.DefinitionDispatcher(1), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, UserPushSubscriptions.LocalStore::class, null, net.sydalor.android.di3.DefinitionDispatcher(2), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, UserPushSubscriptionsManager::class, null, net.sydalor.android.di3.DefinitionDispatcher(3), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, ResyncBrazePushSubscriptions::class, null, net.sydalor.android.di3.DefinitionDispatcher(4), Kind.Factory, emptyList()), p))
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, FirebaseUserPropertiesCoordinator::class, null, net.sydalor.android.di3.DefinitionDispatcher(5), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetOpenWrapConfig::class, null, net.sydalor.android.di3.DefinitionDispatcher(6), Kind.Factory, emptyList()), p))
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, CheckAndUpdateSharedEmail::class, null, net.sydalor.android.di3.DefinitionDispatcher(7), Kind.Factory, emptyList()), p))
                    // `Braze` is bound as a factory, so Koin itself keeps no instance. Whether
                    // callers see the same object is decided only by what
                    // `di3.DefinitionDispatcher(9)` returns each time.
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, Braze::class, null, net.sydalor.android.di3.DefinitionDispatcher(9), Kind.Factory, emptyList()), p))
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, HTVMapsInitializer::class, null, net.sydalor.android.di3.DefinitionDispatcher(10), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, MapMarkerBitmapStore::class, null, net.sydalor.android.di3.DefinitionDispatcher(11), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, AnimationSettingsChecker::class, null, net.sydalor.android.di3.DefinitionDispatcher(12), Kind.Factory, emptyList()), p))
                    Unit
            }
            // Registers the search feature entirely as factories: repository, mapper, two use
            // cases and the view model. No search object outlives the request that created it
            // unless its consumer holds on to it.
            11 -> { val p = p1 as Module
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, SearchRepository::class, null, net.sydalor.android.di3.DefinitionDispatcher2(4), Kind.Factory, emptyList()), p))
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, SearchResultsMapper::class, null, net.sydalor.android.di3.DefinitionDispatcher2(5), Kind.Factory, emptyList()), p))
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetSearchResults::class, null, net.sydalor.android.di3.DefinitionDispatcher2(6), Kind.Factory, emptyList()), p))
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetUrlForLinkContent::class, null, net.sydalor.android.di3.DefinitionDispatcher2(7), Kind.Factory, emptyList()), p))
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, SearchViewModel::class, null, net.sydalor.android.di3.DefinitionDispatcher2(8), Kind.Factory, emptyList()), p))
                    Unit
            }
            // Registers a single factory for `WeatherAlertsEnabler`, so each request gets a newly
            // produced object.
            12 -> { val p = p1 as Module
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, WeatherAlertsEnabler::class, null, net.sydalor.android.di3.DefinitionDispatcher(24), Kind.Factory, emptyList()), p))
                    Unit
            }
            // Registers the video recommendation chain. The URL getter, service, remote source,
            // mapper and processor are factories, and only the recommendations repository is
            // cached, making it the one place state can persist across requests.
            13 -> { val p = p1 as Module
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetCREamUrl::class, null, net.sydalor.android.di3.KoinDefinitionFactory(20), Kind.Factory, emptyList()), p))
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, CreamService::class, null, net.sydalor.android.di3.KoinDefinitionFactory(21), Kind.Factory, emptyList()), p))
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, CreamRemoteDataSource::class, null, net.sydalor.android.di3.KoinDefinitionFactory(22), Kind.Factory, emptyList()), p))
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, VideoRecommendationMapper::class, null, net.sydalor.android.di3.KoinDefinitionFactory(23), Kind.Factory, emptyList()), p))
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, ProcessVideoRecommendations::class, null, net.sydalor.android.di3.KoinDefinitionFactory(24), Kind.Factory, emptyList()), p))
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, CreamRecommendationsRepository::class, null, net.sydalor.android.di3.KoinDefinitionFactory(25), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    Unit
            }
            // Registers the nowcast use case and its view model as factories, using indices 12 and
            // 13 of `DefinitionDispatcher2`. Indices 9 to 11 of the same class serve branch 4, and
            // 14 serves branch 10.
            14 -> { val p = p1 as Module
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetNowcastPlaybackData::class, null, net.sydalor.android.di3.DefinitionDispatcher2(12), Kind.Factory, emptyList()), p))
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, NowcastViewModel::class, null, net.sydalor.android.di3.DefinitionDispatcher2(13), Kind.Factory, emptyList()), p))
                    Unit
            }
            // Registers the gallery chooser, slide-show creator and gallery view model as
            // factories, bound under their interface types where interfaces are used.
            15 -> { val p = p1 as Module
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, IRecommendedGalleryChooser::class, null, net.sydalor.android.di3.KoinDefinitionFactory(26), Kind.Factory, emptyList()), p))
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, ISlideShowCreator::class, null, net.sydalor.android.di3.KoinDefinitionFactory(27), Kind.Factory, emptyList()), p))
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, GalleryViewModel::class, null, net.sydalor.android.di3.KoinDefinitionFactory(28), Kind.Factory, emptyList()), p))
                    Unit
            }
            // Registers the widget pipeline entirely as factories, including the platform
            // `AppWidgetManager`. Since there are no singletons here, the module's
            // created-at-start flag changes nothing for this branch.
            16 -> { val p = p1 as Module
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, AppWidgetManager::class, null, net.sydalor.android.di3.KoinDefinitionFactory(7), Kind.Factory, emptyList()), p))
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, WidgetViewPendingIntentCreator::class, null, net.sydalor.android.di3.KoinDefinitionFactory(8), Kind.Factory, emptyList()), p))
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, WidgetRemoteDataSource::class, null, net.sydalor.android.di3.KoinDefinitionFactory(9), Kind.Factory, emptyList()), p))
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, WidgetRepository::class, null, net.sydalor.android.di3.KoinDefinitionFactory(10), Kind.Factory, emptyList()), p))
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, WidgetDataUpdater::class, null, net.sydalor.android.di3.KoinDefinitionFactory(11), Kind.Factory, emptyList()), p))
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, WidgetUIUpdater::class, null, net.sydalor.android.di3.KoinDefinitionFactory(12), Kind.Factory, emptyList()), p))
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, WidgetScheduler::class, null, net.sydalor.android.di3.KoinDefinitionFactory(13), Kind.Factory, emptyList()), p))
                    KoinDefinition(p, com.pubmatic.sdk.common.models.a_2.w(BeanDefinition(ScopeRegistry.rootScopeQualifier, WidgetRemoteViewFactory::class, null, net.sydalor.android.di3.KoinDefinitionFactory(14), Kind.Factory, emptyList()), p))
                    Unit
            }
            // Registers the preference and local-store group. Every entry in this branch is a
            // singleton, so with created-at-start enabled all of them are queued for eager
            // creation. Otherwise each is built once on first request and then reused.
            17 -> { val p = p1 as Module
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, AppPreferencesStorage::class, null, net.sydalor.android.di3.DefinitionDispatcher3(25), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    // `BasePreferencesStorage` and `AppPreferencesStorage` are separate singleton
                    // entries with their own definition functions. A request for the base type
                    // never reaches the `AppPreferencesStorage` entry, because no secondary types
                    // are listed.
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, BasePreferencesStorage::class, null, net.sydalor.android.di3.DefinitionDispatcher3(17), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, SharedPreferencesManager::class, null, net.sydalor.android.di3.DefinitionDispatcher3(27), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, OnboardingPreferences::class, null, net.sydalor.android.di3.DefinitionDispatcher3(28), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, WeatherIconPreferences::class, null, net.sydalor.android.di3.DefinitionDispatcher3(29), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    // The definition functions move on to a fourth dispatcher class here,
                    // `DefinitionDispatcher4`, whose indices 0 to 12 cover the next thirteen
                    // entries.
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, WeatherPreferences::class, null, net.sydalor.android.di3.DefinitionDispatcher4(0), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, SevereWeatherPreferences::class, null, net.sydalor.android.di3.DefinitionDispatcher4(1), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, ZipPreferences::class, null, net.sydalor.android.di3.DefinitionDispatcher4(2), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, CCPAPreferences::class, null, net.sydalor.android.di3.DefinitionDispatcher4(3), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, PushPreferences::class, null, net.sydalor.android.di3.DefinitionDispatcher4(4), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, ArticlePreferences::class, null, net.sydalor.android.di3.DefinitionDispatcher4(5), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, WidgetPreferences::class, null, net.sydalor.android.di3.DefinitionDispatcher4(6), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, ApiModePreferences::class, null, net.sydalor.android.di3.DefinitionDispatcher4(7), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, PermissionsPreferences::class, null, net.sydalor.android.di3.DefinitionDispatcher4(8), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, MiscPreferences::class, null, net.sydalor.android.di3.DefinitionDispatcher4(9), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, FirebaseUserPropertiesPreferences::class, null, net.sydalor.android.di3.DefinitionDispatcher4(10), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, OnboardingStore::class, null, net.sydalor.android.di3.DefinitionDispatcher4(11), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, WeatherIconResourceStore::class, null, net.sydalor.android.di3.DefinitionDispatcher4(12), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    // The index order is not monotonic: `DefinitionDispatcher3(15)` and `(16)`
                    // come after `DefinitionDispatcher4` entries, and `(17)` was used earlier for
                    // `BasePreferencesStorage`. Each pairing must be kept exactly when entries are
                    // moved or added.
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, SevereWeatherStore::class, null, net.sydalor.android.di3.DefinitionDispatcher3(15), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, IZipStore::class, null, net.sydalor.android.di3.DefinitionDispatcher3(16), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, CCPALocalDataSource::class, null, net.sydalor.android.di3.DefinitionDispatcher3(18), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, QuietModePushSettings::class, null, net.sydalor.android.di3.DefinitionDispatcher3(19), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, ArticleDetailSettings::class, null, net.sydalor.android.di3.DefinitionDispatcher3(20), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, WidgetDataStore::class, null, net.sydalor.android.di3.DefinitionDispatcher3(21), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, ApiModeStore::class, null, net.sydalor.android.di3.DefinitionDispatcher3(22), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, PermissionInfoDataStore::class, null, net.sydalor.android.di3.DefinitionDispatcher3(23), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, GalleryStore::class, null, net.sydalor.android.di3.DefinitionDispatcher3(24), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    // The application module above binds the unqualified SharedPreferences; this
                    // one is the SharedPreferencesManager's.
                    com.pubmatic.sdk.common.models.a_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, SharedPreferences::class, org.koin.core.qualifier.named<SharedPreferencesManager>(), net.sydalor.android.di3.DefinitionDispatcher3(26), Kind.Singleton, emptyList()), p).let {
                        if (p._createdAtStart) p.prepareForCreationAtStart(it)
                        KoinDefinition(p, it)
                    }
                    // Returns `Unit` like the other module branches. The registrations already
                    // live in the module passed in.
                    Unit
            }
            // Reads every row of the `aliases` table through the given connection and returns them
            // as a mutable list of `AliasEntity`. An empty table yields an empty list, not null.
            18 -> { val connection = p1 as SQLiteConnection
                    // `use` closes the prepared statement when the block ends, including when a
                    // column lookup or a read throws, so the statement is not left open on
                    // failure.
                    connection.prepare("SELECT * FROM aliases").use {
                        // Columns are looked up by name, so the order of columns that `SELECT *`
                        // returns does not matter. If any of the four names is missing from the
                        // table, this throws before any row is read.
                        val tagIndex = SQLiteStatementUtil.getColumnIndexOrThrow(it, "tag")
                        val nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(it, "name")
                        val priorityIndex = SQLiteStatementUtil.getColumnIndexOrThrow(it, "priority")
                        val expiryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(it, "expiry")
                        val aliases = ArrayList<AliasEntity>()
                        // `step()` advances to the next row and returns false once the rows are
                        // exhausted, so the loop body runs exactly once per row.
                        while(it.step()) {
                            // Each column is checked for SQL NULL first, and a NULL becomes a
                            // Kotlin null. `priority` is read as a Long and narrowed with
                            // `toInt()`, which keeps only the low 32 bits: a stored 4294967297
                            // becomes 1. `expiry` is passed as a nullable Long to
                            // `DateConverter.fromTimestamp`.
                            aliases.add(
                                AliasEntity(
                                    (if(it.isNull(tagIndex)) null else it.getText(tagIndex)),
                                    (if(it.isNull(nameIndex)) null else it.getText(nameIndex)),
                                    (if(it.isNull(priorityIndex)) null else it.getLong(priorityIndex).toInt()),
                                    DateConverter.fromTimestamp((if(it.isNull(expiryIndex)) null else it.getLong(expiryIndex)))
                                )
                            )
                        }
                        // The list is the value of the `use` block and therefore the branch
                        // result, in the order the query returned the rows.
                        aliases
                    }
            }
            // Looks up a serializer for a class. A registered or generated serializer is returned
            // when one exists. If the class is an interface with none, a `PolymorphicSerializer`
            // is built for it. For any other class without a serializer the result is null.
            19 -> { val kClass = p1 as KClass<Any>
                    // The elvis operator applies only when the lookup returns null, so an
                    // interface that has its own serializer keeps it instead of getting the
                    // polymorphic one. A `PolymorphicSerializer` picks the concrete subclass at
                    // run time from the serializers module of the format in use.
                    kClass.serializerOrNull() ?: if (kClass.isInterface()) PolymorphicSerializer(kClass) else null
            }
            // Performs the same lookup as branch 19, then adapts the serializer to accept and
            // produce null values.
            20 -> { val kClass = p1 as KClass<Any>
                    val serializer = kClass.serializerOrNull() ?: if (kClass.isInterface()) PolymorphicSerializer(kClass) else null
                    // The safe call keeps a failed lookup as plain null rather than a nullable
                    // wrapper, so callers must still check for null. A found serializer `S` comes
                    // back as `S.nullable`.
                    serializer?.nullable
            }
            // Passes the bitmap straight through to `com.pushly.android.providers.a_2.a` and
            // returns whatever that call returns.
            21 -> {
                val bitmap = p1 as Bitmap
                com.pushly.android.providers.a_2.a(bitmap)
            }
            // Fills a class serial descriptor with two Long-typed elements. They get indices in
            // the order they are added: `epochSeconds` is 0 and `nanosecondsOfSecond` is 1.
            22 -> { val builder = p1 as ClassSerialDescriptorBuilder
                    // The `false` marks `epochSeconds` as required, so a format decoding against
                    // this descriptor treats its absence as missing rather than defaulted.
                    builder.element("epochSeconds", LongSerializer.descriptor, listOf(), false)
                    // The `true` marks `nanosecondsOfSecond` as optional, so it may be absent in
                    // encoded input. The serializer using this descriptor must then supply a value
                    // itself.
                    builder.element("nanosecondsOfSecond", LongSerializer.descriptor, listOf(), true)
                    Unit
            }
            // Maps a content type to whatever `ContentDeserializer.fromContentType` returns for
            // it, with no extra handling here, so the result and any failure for unknown types
            // come from that call.
            23 -> { val contentType = p1 as ContentType
                    ContentDeserializer.fromContentType(contentType)
            }
            // This branch and the JSON branches after it each cast the argument to `JsonElement`
            // and hand it to a different `ContentDeserializer` entry point. The selector value
            // therefore alone decides which decoding is applied to the same input.
            24 -> { val json = p1 as JsonElement
                    ContentDeserializer.parseJsonElement(json)
            }
            // Delegates to `decodeJsonElement`. A non-`JsonElement` argument fails at the cast
            // above before the call is reached.
            25 -> { val json = p1 as JsonElement
                    ContentDeserializer.decodeJsonElement(json)
            }
            // Delegates to `fromJsonElement`, returning its result unchanged.
            26 -> { val json = p1 as JsonElement
                    ContentDeserializer.fromJsonElement(json)
            }
            // Delegates to `readJsonElement`, returning its result unchanged.
            27 -> { val json = p1 as JsonElement
                    ContentDeserializer.readJsonElement(json)
            }
            // Delegates to `convertJsonElement`, returning its result unchanged.
            28 -> { val json = p1 as JsonElement
                    ContentDeserializer.convertJsonElement(json)
            }
            else -> { val json = p1 as JsonElement
                    // Reached for every selector not matched above, so adding a new case without
                    // updating this branch sends that selector's argument here as a `JsonElement`.
                    ContentDeserializer.deserializeJsonElement(json)
            }
        }
    }
}
