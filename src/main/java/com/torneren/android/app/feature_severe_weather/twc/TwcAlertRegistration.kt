package com.torneren.android.app.feature_severe_weather.twc

import android.location.Location
import android.util.Log
import com.braze.Braze
import com.hearst.android.hub.twcapi.TwcService
import com.torneren.android.app.utils.location.GetLocationHelper
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The user's registration for TWC's [product] alerts of the station [siteCode], kept at TWC
 * through [twcService] under the Braze device id. A registration follows the user only when they
 * have moved [REREGISTER_DISTANCE_METERS] or more from where it was made.
 */
abstract class TwcAlertRegistration(
    private val product: String,
    private val siteCode: String,
    private val braze: Braze,
    private val twcService: TwcService,
    private val getLocationHelper: GetLocationHelper,
) {
    private val key get() = "$siteCode/$product/${braze.deviceId}"

    suspend fun updateRegistrationIfNeeded(location: Location): Unit = lock.withLock {
        val registered = registeredAt[key]
        if (registered != null && registered.distanceTo(location) < REREGISTER_DISTANCE_METERS) return
        if (twcService.registerAlert(siteCode, product, braze.deviceId, braze.registeredPushToken, location.latitude, location.longitude)) {
            registeredAt[key] = Location(location)
            Log.d(TAG, "$product registration moved to ${location.latitude},${location.longitude}")
        }
    }

    /**
     * Registers at the device's location (a fresh fix when [needFreshLocation] is set); false
     * when no location is known or TWC did not take it.
     */
    suspend fun register(needFreshLocation: Boolean): Boolean {
        val location = getLocationHelper.getLocation(needFreshLocation) ?: return false
        return lock.withLock {
            val registered = twcService.registerAlert(siteCode, product, braze.deviceId, braze.registeredPushToken, location.latitude, location.longitude)
            if (registered) {
                registeredAt[key] = Location(location)
                Log.d(TAG, "$product registered at ${location.latitude},${location.longitude}")
            }
            registered
        }
    }

    /** Removes the registration at TWC, also one made by an earlier run; true when TWC removed it. */
    suspend fun unregister(): Boolean = lock.withLock {
        registeredAt.remove(key)
        twcService.unregisterAlert(siteCode, product, braze.deviceId).also { removed ->
            if (removed) Log.d(TAG, "$product registration removed")
        }
    }

    private companion object {
        const val TAG = "TwcAlertRegistration"
        const val REREGISTER_DISTANCE_METERS = 5_000f

        /**
         * Where each registration made by this process is, by site, product and device. Shared by
         * all managers: the app builds a new one at each lookup.
         */
        val registeredAt = mutableMapOf<String, Location>()
        val lock = Mutex()
    }
}
