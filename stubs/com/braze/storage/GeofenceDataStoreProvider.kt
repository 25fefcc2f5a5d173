// Stand-in for Braze's GeofenceDataStoreProvider (the real SDK is not served here).
package com.braze.storage

/** Keeps the geofences registered with the location services. */
class GeofenceDataStoreProvider {
    private val registered = ArrayList<Any?>()

    fun storeRegisteredGeofences(geofences: List<*>) {
        synchronized(registered) {
            registered.clear()
            registered.addAll(geofences)
        }
    }
}
