// Stand-in for Braze's IBrazeGeofenceLocationUpdateListener (the real SDK is not served here).
package com.braze.managers

import com.braze.models.IBrazeLocation

/** Told of the location a single geofence location request gave. */
fun interface IBrazeGeofenceLocationUpdateListener {
    fun onLocationRequestComplete(location: IBrazeLocation)
}
