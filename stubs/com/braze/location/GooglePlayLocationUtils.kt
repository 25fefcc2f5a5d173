// Stand-in for Braze's GooglePlayLocationUtils (the real SDK is not served here).
package com.braze.location

import android.location.Location
import com.braze.managers.IBrazeGeofenceLocationUpdateListener
import com.braze.models.outgoing.BrazeLocation

/** Braze's location requests through Google Play services, and their log messages. */
class GooglePlayLocationUtils {
    companion object {
        /** Hands the [location] a single location request gave to [listener]. */
        @JvmStatic
        fun J(listener: IBrazeGeofenceLocationUpdateListener, location: Location) {
            listener.onLocationRequestComplete(BrazeLocation(location))
        }

        /** Names the geofences being registered. */
        @JvmStatic
        fun v(arguments: List<Any?>): String = "Registering geofences with Google Play Services: ${arguments.joinToString()}"

        /** Names the geofences being removed. */
        @JvmStatic
        fun w(arguments: List<Any?>): String = "Un-registering geofences from Google Play Services: ${arguments.joinToString()}"
    }
}
