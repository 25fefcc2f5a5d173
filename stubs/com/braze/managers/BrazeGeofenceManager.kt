// Stand-in for Braze's BrazeGeofenceManager (the real SDK is not served here).
package com.braze.managers

import com.braze.models.IBrazeLocation

/** Log messages of the geofence manager. */
class BrazeGeofenceManager {
    companion object {
        @JvmStatic
        fun h(manager: BrazeGeofenceManager, location: IBrazeLocation): String =
            "Requesting geofence refresh for location ${location.latitude},${location.longitude}"

        /** Names the geofences the manager handles. */
        @JvmStatic
        fun d(arguments: List<Any?>): String = "Geofence manager handling geofences ${arguments.joinToString()}"
    }
}
