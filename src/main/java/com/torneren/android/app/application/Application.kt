/*
 * Starts and wires the app process, then keeps it in step with EventBus events. onCreate starts
 * Koin first, then sets up logging, analytics, the content Api, Braze, ads, Parsely, Pushly,
 * Fresco and several monitors, and registers itself on the EventBus last. The handlers then react
 * to config updates, foreground and background changes and location grants. On foreground, a loss
 * of location or notification permission turns off the severe-weather alerts, cancels the matching
 * subscriptions and posts PermissionsRevokedEvent. Injected fields are lazy Koin delegates, so
 * none may be read before initDependencyInjection has run.
 */
package com.torneren.android.app.application

import android.content.Context
import android.location.Location
import android.util.LruCache
import androidx.lifecycle.ProcessLifecycleOwner
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.MRAIDPolicy
import com.braze.Braze
import com.braze.ui.BrazeDeeplinkHandler
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.hearst.android.hub.androidutils.miscellaneous.LOG_TAG
import com.hearst.android.hub.androidutils.permissions.hasLocationAndBackgroundLocationPermissions
import com.hearst.android.hub.androidutils.permissions.hasLocationPermissions
import com.hearst.magnumapi.network.ApiService
import com.torneren.android.app.R
import com.torneren.android.app.ads_analytics.AdLoaderManager
import com.torneren.android.app.ads_analytics.BrazeAnalytics
import com.torneren.android.app.ads_analytics.ComscoreWrapper
import com.torneren.android.app.ads_analytics.IAnalyticsService
import com.torneren.android.app.ads_analytics.ParselyWrapper
import com.torneren.android.app.ads_analytics.WelredorManager
import com.torneren.android.app.ads_analytics.firebase.FirebaseUserPropertiesCoordinator
import com.torneren.android.app.application.deeplink.HTVBrazeDeeplinkHandler
import com.torneren.android.app.application.permissions.PermissionRequestInterceptor
import com.torneren.android.app.braze.domain.CheckAndUpdateSharedEmail
import com.torneren.android.app.data.GetApiState
import com.torneren.android.app.data.IHeaderLoader
import com.torneren.android.app.data.local.ContentCache
import com.torneren.android.app.data.network.Api
import com.torneren.android.app.push.HTVBrazeReceiver
import com.torneren.android.app.push.HTVInAppMessageManagerListener
import com.torneren.android.app.push.ResyncBrazePushSubscriptions
import com.torneren.android.app.push.UserPushSubscriptionsManager
import com.torneren.android.app.push.pushly.PushlyNotificationOpenHandler
import com.torneren.android.app.support.DataContext
import com.torneren.android.app.support.IDynamicResourcesManager
import com.torneren.android.app.support.events.AppConfigUpdatedEvent
import com.torneren.android.app.support.events.AppStateEvent
import com.torneren.android.app.support.events.PermissionsRevokedEvent
import com.torneren.android.app.support.events.UserGrantedLocationPermissionEvent
import com.torneren.android.app.support.events.logEventReceived
import com.torneren.android.app.support.events.registerToEventBus
import com.torneren.android.app.utils.BackgroundJobsController
import com.torneren.android.app.utils.CrashReportingTree
import com.torneren.android.app.utils.DeeplinkSolver
import com.torneren.android.app.utils.Foreground
import com.torneren.android.app.utils.StoreRatingsPopupVerifier
import com.torneren.android.app.utils.TwcAlertManager
import com.torneren.android.app.utils.location.IActiveZipTracker
import com.torneren.android.app.utils.location.ILocationDisclaimerManager
import com.torneren.android.app.utils.location.ZipQueriesFactory
import com.torneren.android.app.utils.notification.NotificationChannelsHelper
import com.torneren.android.app.utils.notification.isPushEnabled
import com.torneren.android.app.utils.preferences.ApiModePreferences
import com.torneren.android.app.utils.preferences.OnboardingPreferences
import com.torneren.android.app.utils.preferences.PushPreferences
import com.torneren.android.app.utils.preferences.WeatherPreferences
import com.torneren.android.app.videoplayer.openwrap.GetOpenWrapConfig
import com.torneren.android.feature_app_update.platform.AppUpdateHelper
import com.torneren.android.geohash.GeoHash
import com.jakewharton.threetenabp.AndroidThreeTen
import com.pushly.android.PushSDK
import com.pushly.android.callbacks.PNNotificationLifecycleCallbacks
import com.pushly.android.enums.PNLogLevel
import com.pushly.android.models.PNNotificationInteraction
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import net.sydalor.android.startup.StartupAction
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.core.context.startKoin
import timber.log.Timber

@Suppress("unused")
open class Application : HTVApplication(), BrazeGeoHashSetter {

    /**
     * Assigned to applicationContext at the start of onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * Each `by inject` field is resolved from Koin on first access, under a lock (SYNCHRONIZED),
     * so coroutines touching it at once share one instance; Koin must already be started.
     */
    val brazeAnalytics by inject<BrazeAnalytics>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    val severeWeatherStore by inject<SevereWeatherStore>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    val deeplinkSolver by inject<DeeplinkSolver>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val analyticsService by inject<IAnalyticsService>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val permissionRequestInterceptor by inject<PermissionRequestInterceptor>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val headerLoader by inject<IHeaderLoader>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val locationDisclaimerManager by inject<ILocationDisclaimerManager>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val dynamicResourcesManager by inject<IDynamicResourcesManager>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val getApiState by inject<GetApiState>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val apiModePreferences by inject<ApiModePreferences>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val comscoreWrapper by inject<ComscoreWrapper>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val backgroundJobsController by inject<BackgroundJobsController>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val userPushSubscriptionsManager by inject<UserPushSubscriptionsManager>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    val twcAlertManager by inject<TwcAlertManager>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val getOpenWrapConfig by inject<GetOpenWrapConfig>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val brazeDeeplinkHandler by inject<HTVBrazeDeeplinkHandler>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val pushlyNotificationOpenHandler by inject<PushlyNotificationOpenHandler>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val resyncBrazePushSubscriptions by inject<ResyncBrazePushSubscriptions>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val onboardingPreferences by inject<OnboardingPreferences>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val weatherPreferences by inject<WeatherPreferences>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val pushPreferences by inject<PushPreferences>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val activeZipTracker by inject<IActiveZipTracker>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    val firebaseUserPropertiesCoordinator by inject<FirebaseUserPropertiesCoordinator>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val checkAndUpdateSharedEmail by inject<CheckAndUpdateSharedEmail>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    val appUpdateHelper by inject<AppUpdateHelper>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * Guard that keeps Braze location initialization to a single request per Application instance;
     * it is set and never cleared.
     */
    private var locationInitRequested = false

    override fun onCreate() {
        super.onCreate()

        context = applicationContext

        // Must come before any injected field is read; analyticsService below is the first such
        // read.
        initDependencyInjection()

        AppForegroundObserver.init()

        AndroidThreeTen.init(this)

        Foreground.init(this)

        Timber.plant(CrashReportingTree())

        analyticsService.setStartTime(System.currentTimeMillis())

        FirebaseAnalytics.getInstance(this)
            .setAnalyticsCollectionEnabled(true)

        // isInitialized is set only after all three metrics are stored; if reading them throws,
        // the error is logged and the flag keeps its earlier value.
        try {
            val displayMetrics = context.resources.displayMetrics
            DataContext.screenDensity = displayMetrics.density
            DataContext.screenWidth = displayMetrics.widthPixels
            DataContext.screenHeight = displayMetrics.heightPixels
            DataContext.isInitialized = true
        } catch (e: Exception) {
            Timber.tag(LOG_TAG).e(e, "error setting screen dimensions: ")
        }

        NotificationChannelsHelper.createGeneralNotificationChannel(context)

        // The ApiService is fetched straight from the Koin scope. The API mode preferences are
        // initialized before the API state is read just below.
        val apiService = getKoinScope().get<ApiService>()
        apiModePreferences.initializeWithBuildConfig()

        // execute returns a value with three components, destructured in order into protocol,
        // domain and stationId, which Api.init takes in the same order.
        val (protocol, domain, stationId) = getApiState.execute()

        // LruCache(20) uses the default sizeOf, so it holds at most 20 entries and evicts the
        // least recently used one beyond that.
        Api.init(
            apiService,
            ContentCache(
                120_000L,
                LruCache(20)
            ),
            protocol,
            domain,
            stationId
        )

        // Braze is configured only when its API key resource is non-blank (see hasBrazeSupport);
        // otherwise none of its listeners, handlers or push token sync are set up.
        if (hasBrazeSupport()) {
            val brazeInstance = Braze.getInstance(context)
            Timber.tag(LOG_TAG).d("Configuring Braze. Push token: ${brazeInstance.registeredPushToken}")

            Braze.setCustomBrazeNotificationFactory(HTVBrazeReceiver())
            val inAppMessageManager = BrazeInAppMessageManager.getInstance()
            inAppMessageManager.setCustomInAppMessageManagerListener(HTVInAppMessageManagerListener(
                deeplinkSolver,
                firebaseUserPropertiesCoordinator,
                dispatchers
            ))
            // The listener is installed before subscribing to in-app message events, so every
            // delivered message goes through HTVInAppMessageManagerListener.
            inAppMessageManager.ensureSubscribedToInAppMessageEvents(applicationContext)
            BrazeDeeplinkHandler.setBrazeDeeplinkHandler(brazeDeeplinkHandler)

            // Runs in a coroutine so onCreate does not wait on the Firebase token; passing true
            // allows one delayed retry.
            launch {
                syncPushToken(true)
            }
        }

        appInstanceFusedLocationHelper.init()

        appConfigManager.initialize()

        comscoreWrapper.initComscore(applicationContext)

        val config = ImagePipelineConfig.newBuilder(context)
            .setDownsampleEnabled(true)
            .build()

        Fresco.initialize(context, config)

        AdRegistration.getInstance(
            context.getString(R.string.amazon_app_id),
            context
        )

        AdRegistration.useGeoLocation(true)
        // The ad SDK is told the MRAID versions 1.0, 2.0 and 3.0 are supported, with a custom
        // MRAID policy.
        AdRegistration.setMRAIDSupportedVersions(arrayOf("1.0", "2.0", "3.0"))
        AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM)

        val parselyUrl = context.getString(torneren.android.feature_common.R.string.parsely_url)
        val parselyApiKey = context.getString(R.string.parsely_apikey)
        val parselyDomain = context.getString(torneren.android.feature_common.R.string.parsely_domain)
        // The three resource strings are joined with no separator, in the order url, API key,
        // domain, into one configuration string.
        val parselyConfiguration = "$parselyUrl$parselyApiKey$parselyDomain"
        ParselyWrapper.initialize(context, parselyConfiguration)

        AdLoaderManager.getInstance().setOpenWrapLogLevel(false)

        PushSDK.setLogLevel(PNLogLevel.INFO)
        PushSDK.setConfiguration(
            context.getString(R.string.pushly_apikey),
            context
        )
        // The callback forwards the tapped notification's context and destination to the open
        // handler and always returns true.
        PushSDK.registerNotificationLifecycleCallbacks(object : PNNotificationLifecycleCallbacks {
            override fun onPushSDKDidReceiveNotificationDestination(
                destination: String,
                interaction: PNNotificationInteraction
            ): Boolean {
                Timber.tag(LOG_TAG).d("Pushly onPushSDKDidReceiveNotificationDestination: $destination")
                pushlyNotificationOpenHandler.onPushOpened(interaction.context, destination)
                return true
            }
        })

        // Coroutine launch, so onCreate continues without waiting for the user properties
        // coordinator to initialize.
        launch {
            firebaseUserPropertiesCoordinator.initialize()
        }

        // Initialize Welredor SDK
        try {
            Timber.tag(LOG_TAG).d("Application: Initializing Welredor SDK...")
            getKoinScope().get<WelredorManager>().initialize()
            Timber.tag(LOG_TAG).d("Application: Welredor SDK initialization called")
        } catch (e: Exception) {
            Timber.tag(LOG_TAG).e(e, "Application: Error initializing Welredor")
        }

        permissionRequestInterceptor.initialize()

        locationDisclaimerManager.startMonitoring()

        StoreRatingsPopupVerifier.getInstance(this).startMonitoring()

        headerLoader.initialize()

        // Observed on the process lifecycle, so the update dialog shows as soon as the update is
        // ready, whatever screen is showing; its Restart completes the update.
        appUpdateHelper.getUpdateReady().observe(ProcessLifecycleOwner.get()) {
            StartupAction(this@Application, 1).invoke(it)
        }

        // Registering last means the sticky AppConfigUpdatedEvent, if already posted, is delivered
        // only once every component above has been set up.
        registerToEventBus()
    }

    override fun onTerminate() {
        // Releases the update helper before the base class finishes terminating.
        appUpdateHelper.cleanUp()
        super.onTerminate()
    }

    override fun hasBrazeSupport(): Boolean {
        // isNotBlank treats a key made only of whitespace as absent, so Braze stays off in that
        // case too.
        return applicationContext.getString(R.string.com_braze_api_key).isNotBlank()
    }

    /**
     * Open, so a subclass can replace the Koin startup.
     */
    open fun initDependencyInjection() {
        startKoin {
            StartupAction(this@Application, 0).invoke(this)
        }
    }

    /**
     * Runs on whatever thread posts the event; once the app has been backgrounded, later launches
     * are no longer marked as first.
     */
    @Subscribe
    fun onAppBackgrounded(event: AppStateEvent.OnAppBackgroundedEvent) {
        logEventReceived(event)
        onboardingPreferences.appFirstLaunch = false
    }

    /**
     * Sticky, so the most recently posted config is also delivered at registration, not only on
     * later updates.
     */
    @Subscribe(sticky = true)
    fun onAppConfigUpdated(event: AppConfigUpdatedEvent) {
        logEventReceived(event)
        val config = event.appConfig
        // The push home coid is overwritten on every config update.
        pushPreferences.pushHomeCoid = config.push_homescreen_coid

        // The config zip is applied only when no default zip is stored, so an existing default is
        // never replaced.
        if (weatherPreferences.getDefaultZipString().isEmpty()) {
            val defaultZip = config.default_zipcode.orEmpty()
            Timber.tag(LOG_TAG).d("Default weather zip is empty, setting it to the one from config: $defaultZip")
            ZipQueriesFactory.getInstance().add(defaultZip, "")
            activeZipTracker.setDefaultZip(defaultZip)
        }

        // Null entries are dropped; when the config has no alerts_standard list, subscriptions are
        // left untouched. Whether the general channel can show push is passed along.
        val alerts = config.alerts_standard?.filterNotNull()
        if (alerts != null) {
            userPushSubscriptionsManager.updateAndSubscribeToNewItems(
                alerts,
                isPushEnabled(this, "new_notif_chan_general")
            )
        }

        brazeAnalytics.updateBrazeCurrentZip()

        AdLoaderManager.getInstance().updateOpenWrapConfigurationValues()

        launch {
            // getOpenWrapConfig runs off the calling thread; fold hands its outcome to one of the
            // two StartupAction instances, depending on the branch taken.
            getOpenWrapConfig.execute().fold(StartupAction(this@Application, 2), StartupAction(this@Application, 3))
        }
    }

    @Subscribe
    fun onAppForegrounded(event: AppStateEvent.OnAppForegroundedEvent) {
        logEventReceived(event)

        // Braze is queried here even without hasBrazeSupport; Crashlytics gets the Braze device id
        // as user id only when it is non-blank.
        Braze.getInstance(this).deviceId.let { deviceId ->
            if (deviceId.isNotBlank()) {
                FirebaseCrashlytics.getInstance().setUserId(deviceId)
            }
        }

        dynamicResourcesManager.clearAllInvalidResources()
        
        // Background jobs need both foreground and background location permission; otherwise they
        // are cancelled, so a revoked background permission stops them at the next foreground.
        val canExecuteFollowMeAsBackground = hasLocationAndBackgroundLocationPermissions(this)

        if (canExecuteFollowMeAsBackground) {
            backgroundJobsController.scheduleJobs()
        } else {
            backgroundJobsController.cancelJob()
        }

        // Follow Me stays usable only with location permission and the general notification
        // channel enabled; losing either goes to the reset branch.
        val canStillExecuteFollowMeWeatherAndDisplayTheNotifications =
            hasLocationPermissions(this) && isPushEnabled(this, "new_notif_chan_general")

        if (canStillExecuteFollowMeWeatherAndDisplayTheNotifications) {
            Timber.tag(LOG_TAG).d("Can still execute Follow Me weather and display the notifications.")
        } else {
            // The previous values are read before the flags are reset so the code still knows
            // which subscriptions to cancel. Example: storm on, lightning off, follow-me on gives
            // all three flags false, Braze attributes off, only the storm unsubscribe launched,
            // and the revoked modal posted.
            val stormAlertWasEnabled = severeWeatherStore.isStormApproachingEnabled
            val lightningAlertWasEnabled = severeWeatherStore.isLightningNearbyEnabled
            val followMeEnabled = severeWeatherStore.isFollowMeEnabled

            val anyAlertWasEnabled = followMeEnabled || stormAlertWasEnabled || lightningAlertWasEnabled

            severeWeatherStore.isFollowMeEnabled = false
            severeWeatherStore.isStormApproachingEnabled = false
            severeWeatherStore.isLightningNearbyEnabled = false

            brazeAnalytics.setStormApproachingOn(false)
            brazeAnalytics.setLightningNearbyOn(false)
            brazeAnalytics.setFollowMeWeatherOn(false)

            // Runs after the three Braze switches are turned off.
            brazeAnalytics.refreshUserSevereWeatherZips()

            // When no alert was enabled, only the reset happens: no unsubscribe and no modal.
            if (anyAlertWasEnabled) {
                if (stormAlertWasEnabled) {
                    launch {
                        twcAlertManager.unsubscribeFromStormApproaching()
                    }
                }

                if (lightningAlertWasEnabled) {
                    launch {
                        twcAlertManager.unsubscribeFromLightningNearby()
                    }
                }

                // Both branches post the same modal event; only the log message tells the two
                // causes apart.
                if (!hasLocationPermissions(this)) {
                    // This is the scenario when user turned location permissions off
                    Timber.tag(LOG_TAG).w("Had weather services before but turned location permissions off.")
                    launch {
                        showPermissionsRevokedModal()
                    }
                } else {
                    Timber.tag(LOG_TAG).w("Had weather services before but turned notification off in OS settings")
                    launch {
                        showPermissionsRevokedModal()
                    }
                }
            }
        }

        // Reached on every foreground, but the guard flag inside keeps it to one Braze request.
        initBrazeLocationIfPermitted()

        // Firebase properties get the permission state read at this moment, after any reset above.
        firebaseUserPropertiesCoordinator.updatePermissionProperties(
            notificationsGranted = isPushEnabled(this, "new_notif_chan_general"),
            locationGranted = hasLocationPermissions(this)
        )
        launch {
            checkAndUpdateSharedEmail.execute()
        }
    }

    @Subscribe
    fun onUserGrantedLocationPermission(event: UserGrantedLocationPermissionEvent) {
        logEventReceived(event)
        // Same scheduling rule as on foreground: a grant without background location permission
        // still cancels the jobs.
        val canExecuteFollowMeAsBackground = hasLocationAndBackgroundLocationPermissions(this)

        if (canExecuteFollowMeAsBackground) {
            backgroundJobsController.scheduleJobs()
        } else {
            backgroundJobsController.cancelJob()
        }

        initBrazeLocationIfPermitted()
    }

    fun initBrazeLocationIfPermitted() {
        // All three conditions must hold; the flag is set only after the request, so a call made
        // before permissions are granted can still succeed later.
        if (hasBrazeSupport() && hasLocationAndBackgroundLocationPermissions(this) && !locationInitRequested) {
            val brazeInstance = Braze.getInstance(context)
            brazeInstance.requestLocationInitialization()
            locationInitRequested = true
        }
    }

    // Sets or unsets the Braze user geohash, depending on whether location permission
    // has been granted.
    override fun setBrazeUserGeoHash(location: Location?) {
        // Any exception is logged by its message only, and the Braze geohash is left as it was.
        try {
            if (hasLocationPermissions(this)) {
                // With permission but no location, nothing changes in Braze; only without
                // permission is the geohash cleared.
                if (location != null) {
                    // The geohash string is built from the location with the argument 9 and passed
                    // to Braze.
                    val geohash = GeoHash(location, 9).toString()
                    brazeAnalytics.setUserGeoHash(geohash)
                    Timber.tag(LOG_TAG).d("set geoHash in Braze to: $geohash")
                } else {
                    Timber.tag(LOG_TAG).d("location null: no geoHash to set in Braze")
                }
            } else {
                brazeAnalytics.unSetUserGeoHash()
                Timber.tag(LOG_TAG).d("unset geoHash in Braze")
            }
        } catch (e: Exception) {
            Timber.tag(LOG_TAG).e("error in setBrazeUserGeoHash: ${e.message}")
        }
    }

    /**
     * Makes at most two attempts. Example: a call with true whose token fetch throws or yields
     * null waits 5000 ms and calls itself with false; a second failure returns at once from
     * retrySyncPushToken.
     */
    suspend fun syncPushToken(shouldRetryAfterFiveSeconds: Boolean) {
        try {
            val token = FirebaseMessaging.getInstance().token.await()
            if (token != null) {
                Timber.tag(LOG_TAG).d("Token: $token")
                // The resync runs only after a non-null token is obtained; the token itself is
                // only logged, not passed on.
                resyncBrazePushSubscriptions.execute()
            } else {
                Timber.tag(LOG_TAG).e("Token is null")
                retrySyncPushToken(shouldRetryAfterFiveSeconds)
            }
        } catch (e: Exception) {
            Timber.tag(LOG_TAG).w(e, "Token generation failed")
            retrySyncPushToken(shouldRetryAfterFiveSeconds)
        }
    }

    suspend fun retrySyncPushToken(shouldRetry: Boolean) {
        // A false flag ends the chain, which stops endless retries.
        if (!shouldRetry) return
        delay(5000) // ~5 seconds
        syncPushToken(false)
    }

    suspend fun showPermissionsRevokedModal() {
        // Posting on the main dispatcher means subscribers with the default thread mode handle
        // PermissionsRevokedEvent on the main thread.
        withContext(Dispatchers.Main) {
            EventBus.getDefault().post(PermissionsRevokedEvent())
        }
    }

    /**
     * Empty; declared so other code can add extension members to Application.Companion.
     */
    companion object
}
