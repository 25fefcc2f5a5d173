// Stand-in for Google Play services' LocationCallback (play-services-location is not served here).
package com.google.android.gms.location

/** Receives the locations delivered for a request made with requestLocationUpdates. */
abstract class LocationCallback {
    open fun onLocationResult(result: LocationResult) {}
}
