/*
 * Keeps balanced-power fused location updates running while the app is in the foreground, once the
 * location disclaimer is accepted and location permission is granted, and turns each fix into
 * severe-weather work. The foreground, disclaimer-accepted and permission-finished event handlers
 * call startUpdatesIfPossible, which launches a check job. If the checks pass, requestUpdates
 * replaces that job with one that registers a callback and suspends until cancelled. The
 * background event cancels whatever job locationJob holds. Each fix is stored in lastLocation and
 * sent to the Braze manager, and a coroutine resolves a zip and updates follow-me, storm and
 * lightning registrations. init must be called first so the events arrive.
 */
package com.torneren.android.app.utils.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.Priority
import com.hearst.android.hub.androidutils.miscellaneous.LOG_TAG as HUB_LOG_TAG
import com.hearst.android.hub.androidutils.permissions.hasLocationPermissions
import com.torneren.android.app.application.SevereWeatherStore
import com.torneren.android.app.support.events.AppStateEvent
import com.torneren.android.app.support.events.LocationDisclaimerAgreedEvent
import com.torneren.android.app.support.events.LocationPermissionRequestFinishedEvent
import com.torneren.android.app.support.events.logEventReceived
import com.torneren.android.app.support.events.registerToEventBus
import com.torneren.android.app.utils.BrazeFollowMeManager
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.TwcAlertManager
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import net.sydalor.android.coroutines.FusedLocationFactory
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

class FusedLocationApiHelper(
    appContext: Context,
    dispatchers: CoroutineDispatcherProvider,
    locationDisclaimerManager: ILocationDisclaimerManager,
    severeWeatherStore: SevereWeatherStore,
    twcAlertManager: TwcAlertManager,
    brazeFollowMeManager: BrazeFollowMeManager
) : CoroutineScope {

    /**
     * Built lazily on first use, which is the first launch call, from FusedLocationFactory invoked
     * with this helper.
     */
    override val coroutineContext: CoroutineContext by lazy { FusedLocationFactory(this, 0)() as CoroutineContext }

    val context = appContext
    val dispatcherProvider = dispatchers
    private val disclaimerManager = locationDisclaimerManager
    private val severeWeatherStore = severeWeatherStore
    private val alertManager = twcAlertManager
    private val brazeManager = brazeFollowMeManager

    /**
     * Null until the first fix arrives, and it keeps the last fix after updates are cancelled.
     */
    val currentLocation: Location?
        get() { return lastLocation }
    private val fusedLocationProvider: FusedLocationProviderClient by lazy {
        FusedLocationFactory(this, 1)() as FusedLocationProviderClient
    }
    private var locationJob: Job? = null
    private var lastLocation: Location? = null

    fun init() {
        registerToEventBus()
    }

    //region Startup Sequence
    @Synchronized
    fun startUpdatesIfPossible() {

        // if we're already running or starting, don't do anything
        if (locationJob?.isActive == true) { return }

        // The start attempt is the job until it requests updates, so backgrounding cancels it too.
        locationJob = launch {
            // The disclaimer check runs on the background dispatcher. With no acceptance or no
            // location permission, no updates start until a later event retries.
            if (disclaimerManager.hasUserAcceptedDisclaimer && context.hasLocationPermissions()) {
                // requestUpdates takes the same monitor as startUpdatesIfPossible, and this job is
                // still active here, so its isActive check passes.
                requestUpdates()
            }
        }
    }

    /**
     * Only reached from startUpdatesIfPossible after hasLocationPermissions returned true.
     */
    @SuppressLint("MissingPermission")
    @Synchronized
    private fun requestUpdates() {
        // The app went to the background while this start was pending: start nothing.
        if (locationJob?.isActive != true) return
        // Cancel the earlier job, this start attempt or a location job, first so a finally block
        // unregisters its callback, leaving at most one callback registered.
        locationJob?.cancel()

        // balanced-power updates every 2 minutes, at most every 15 seconds
        val locationRequest = LocationRequest.Builder(120_000L).apply {
            setPriority(Priority.PRIORITY_BALANCED_POWER_ACCURACY)
            setMinUpdateIntervalMillis(15_000L)
        }.build()

        // This launch resolves to the helper's own scope, not the start job's, so the new job is
        // not a child of the job cancelled above and survives that cancel.
        locationJob = launch {
            val callback = object : LocationCallback() {
                override fun onLocationResult(result: LocationResult) {
                    result.lastLocation?.let { onNewLocationData(it) }
                }
            }
            // The callback is delivered on the main looper, so onNewLocationData runs on the main
            // thread.
            fusedLocationProvider.requestLocationUpdates(locationRequest, callback, Looper.getMainLooper())
            // keep receiving updates until the job is cancelled
            try {
                awaitCancellation()
            } finally {
                // Runs on any cancellation, whether from onAppBackgrounded or a later
                // requestUpdates, so the provider never keeps a callback for a dead job.
                fusedLocationProvider.removeLocationUpdates(callback)
            }
        }
    }
    //endregion

    //region Message Handlers
    fun onNewLocationData(location: Location) {
        val message = "Severe weather foreground: Received periodic Location update: $location"
        // Timber.tag applies only to the next log call on this thread, so it must directly precede
        // Timber.i.
        Timber.tag(HUB_LOG_TAG)
        Timber.i(message)
        // Stored before the work is launched because doSevereWeatherWork reads this field, not the
        // parameter.
        lastLocation = location
        brazeManager.sendUserGeoHashToBraze(location)
        // Each fix starts its own coroutine, and work for earlier fixes may still be running.
        launch { doSevereWeatherWork() }
    }

    private suspend fun doSevereWeatherWork() {
        // This reads the latest stored fix at the time the coroutine runs, which may be newer than
        // the one that launched it.
        val location = this.lastLocation
        if (location == null) {
            Timber.tag(LOG_TAG)
            Timber.w(null as Throwable?, "Severe weather foreground: Couldn't get a location!")
            return
        }

        val nearestZip = alertManager.getZipForLocation(location)
        nearestZip?.let {
            brazeManager.updateBrazeCurrentZip(it)
        }

        // Follow-me needs a non-blank zip, while the storm and lightning checks below need only
        // the location.
        if (severeWeatherStore.isFollowMeEnabled() && !nearestZip.isNullOrBlank()) {
            brazeManager.executeFollowMeWeather(nearestZip)
        }

        if (severeWeatherStore.isStormApproachingEnabled()) {
            alertManager.updateStormAlertRegistrationIfNeeded(location)
        }

        if (severeWeatherStore.isLightningNearbyEnabled()) {
            alertManager.updateLightningAlertRegistrationIfNeeded(location)
        }
    }
    //endregion

    //region Event Handlers
    @Subscribe
    @Synchronized
    fun onAppBackgrounded(event: AppStateEvent.OnAppBackgroundedEvent) {
        logEventReceived(event)
        // Cancelling stops a pending start or triggers the finally that removes the callback;
        // clearing it lets the next start pass the isActive guard.
        locationJob?.cancel()
        locationJob = null
    }

    @Subscribe
    fun onAppForegrounded(event: AppStateEvent.OnAppForegroundedEvent) {
        logEventReceived(event)
        startUpdatesIfPossible()
        // Sends the stored fix, which may be null or from before the app was backgrounded, because
        // the new job has not delivered one yet.
        brazeManager.sendUserGeoHashToBraze(lastLocation)
    }

    @Subscribe
    fun onLocationDisclaimerAccepted(event: LocationDisclaimerAgreedEvent) {
        logEventReceived(event)

        startUpdatesIfPossible()
    }

    @Subscribe
    fun onLocationPermissionRequestFinished(event: LocationPermissionRequestFinishedEvent) {
        logEventReceived(event)

        // This retries the start, because a start attempted before permission was granted launched
        // no updates.
        startUpdatesIfPossible()

        // Send user's geohash to braze
        brazeManager.sendUserGeoHashToBraze(lastLocation)
    }
    //endregion

    companion object
}
