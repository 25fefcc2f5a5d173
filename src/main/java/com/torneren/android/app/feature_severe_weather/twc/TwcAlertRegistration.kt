package com.torneren.android.app.feature_severe_weather.twc

import android.location.Location
import android.util.Log
import com.braze.Braze
import com.hearst.android.hub.twcapi.TwcService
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

    /** Removes the registration at TWC, also one made by an earlier run. */
    suspend fun unregister(): Unit = lock.withLock {
        registeredAt.remove(key)
        if (twcService.unregisterAlert(siteCode, product, braze.deviceId)) {
            Log.d(TAG, "$product registration removed")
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
