// Stand-in for Google Play services' LocationResult (play-services-location is not served here).
package com.google.android.gms.location

import android.location.Location

/** Locations delivered together, oldest first. */
class LocationResult(private val locations: List<Location>) {
    val lastLocation: Location?
        get() = locations.lastOrNull()
}
