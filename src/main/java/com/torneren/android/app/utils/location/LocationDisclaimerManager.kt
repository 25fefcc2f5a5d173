/*
 * Tracks whether the user has accepted the location disclaimer version named in the app config.
 * While the app is in the foreground it opens the disclaimer screen when that version is newer
 * than the stored one, checking at most once per foreground session or config update. Most
 * activity lifecycle callbacks are forwarded to DefaultActivityLifecycleCallbacks;
 * onActivityResumed does the check. The background and config events re-arm the check.
 * startMonitoring registers both the lifecycle callbacks and the EventBus subscription, and
 * stopMonitoring removes them.
 */
package com.torneren.android.app.utils.location

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.hearst.android.hub.androidutils.permissions.hasLocationPermissions
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.application.HTVApplication
import com.torneren.android.app.support.events.AppConfigUpdatedEvent
import com.torneren.android.app.support.events.AppStateEvent
import com.torneren.android.app.support.events.LocationDisclaimerAgreedEvent
import com.torneren.android.app.support.events.postEvent
import com.torneren.android.app.support.events.registerToEventBus
import com.torneren.android.app.support.events.unregisterFromEventBus
import com.torneren.android.app.utils.DefaultActivityLifecycleCallbacks
import com.torneren.android.app.utils.Navigator
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.utils.preferences.PermissionsPreferences
import com.torneren.android.feature_location_disclaimer.ui.LocationDisclaimerActivity
import com.torneren.android.feature_splash.SplashActivity
import org.greenrobot.eventbus.Subscribe
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class LocationDisclaimerManager(
    private val app: HTVApplication
) : ILocationDisclaimerManager, Application.ActivityLifecycleCallbacks, KoinComponent {
    private val lifecycleCallbacks = DefaultActivityLifecycleCallbacks()
    private val permissionsPreferences: PermissionsPreferences by inject()

    /**
     * Starts true so the first qualifying resume checks; the event handlers below set it back to
     * true.
     */
    private var shouldCheckDisclaimer = true

    override val hasUserAcceptedDisclaimer: Boolean
        get() {
            val userAcceptedVersion = permissionsPreferences.agreedToLocationDisclaimerVersion
            // With no config the threshold is -1, so any stored version of -1 or more counts as
            // accepted. For example, stored 2 and config 3 gives false.
            val appConfigVersion = app.appConfig?.location_disclaimer_version ?: -1
            return userAcceptedVersion >= appConfigVersion
        }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        lifecycleCallbacks.onActivityCreated(activity, bundle)
    }

    override fun onActivityDestroyed(activity: Activity) {
        lifecycleCallbacks.onActivityDestroyed(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        lifecycleCallbacks.onActivityPaused(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        // Splash and disclaimer screens, non-HTV activities and activities without location
        // permission leave the flag set, so a later qualifying resume still checks.
        if (shouldCheckDisclaimer && activity is HTVActivity && activity.hasLocationPermissions() &&
            activity !is SplashActivity && activity !is LocationDisclaimerActivity
        ) {
            Timber.tag(LOG_TAG)
            Timber.i("checking if we need to show a location disclaimer update")

            // Cleared before comparing, so a check that finds nothing to show still uses up this
            // session's check.
            shouldCheckDisclaimer = false
            val userAcceptedVersion = permissionsPreferences.agreedToLocationDisclaimerVersion
            val appConfigVersion = app.appConfig?.location_disclaimer_version ?: -1

            // For example, stored 1 and config 2 opens the disclaimer; stored 2 and config 2 does
            // not.
            if (userAcceptedVersion < appConfigVersion) {
                Timber.tag(LOG_TAG)
                Timber.i("preparing to show location disclaimer")
                Navigator.startLocationDisclaimerActivity(app)
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        lifecycleCallbacks.onActivitySaveInstanceState(activity, bundle)
    }

    override fun onActivityStarted(activity: Activity) {
        lifecycleCallbacks.onActivityStarted(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        lifecycleCallbacks.onActivityStopped(activity)
    }

    @Subscribe
    fun onAppBackground(@Suppress("UNUSED_PARAMETER") event: AppStateEvent.OnAppBackgroundedEvent) {
        shouldCheckDisclaimer = true
    }

    @Subscribe
    fun onAppConfigUpdated(@Suppress("UNUSED_PARAMETER") event: AppConfigUpdatedEvent) {
        shouldCheckDisclaimer = true
    }

    override fun onUserAcceptedLocationDisclaimer(version: Int) {
        Timber.tag(LOG_TAG)
        Timber.i("onUserAcceptedLocationDisclaimer: version $version")
        // Stored before the event is posted, so a listener reading hasUserAcceptedDisclaimer sees
        // the new version, as FusedLocationApiHelper does before starting updates.
        permissionsPreferences.agreedToLocationDisclaimerVersion = version
        postEvent(LocationDisclaimerAgreedEvent())
    }

    override fun startMonitoring() {
        app.registerActivityLifecycleCallbacks(this)
        registerToEventBus()
    }

    override fun stopMonitoring() {
        app.unregisterActivityLifecycleCallbacks(this)
        unregisterFromEventBus()
    }
}
