// Stand-in for Braze's GooglePlayLocationUtils (the real SDK is not served here).
package com.braze.location

import android.app.PendingIntent
import android.content.Context
import android.location.Location
import com.braze.managers.IBrazeGeofenceLocationUpdateListener
import com.braze.models.outgoing.BrazeLocation
import com.braze.storage.GeofenceDataStoreProvider

/** Braze's location requests through Google Play services, and their log messages. */
class GooglePlayLocationUtils {
    companion object {
        @JvmStatic
        fun A(count: Int): String = "Registering $count geofences"

        @JvmStatic
        fun C(count: Int): String = "Removing $count geofences"

        @JvmStatic
        fun H(statusCode: Int): String = "Geofence request failed with status code $statusCode"

        @JvmStatic
        fun p(statusCode: Int): String = "Geofences registered with status code $statusCode"

        @JvmStatic
        fun q(statusCode: Int): String = "Geofences removed with status code $statusCode"

        /** Hands the [location] a single location request gave to [listener]. */
        @JvmStatic
        fun J(listener: IBrazeGeofenceLocationUpdateListener, location: Location) {
            listener.onLocationRequestComplete(BrazeLocation(location))
        }

        /** After the geofences were registered with [intent]: stores [geofences] as the registered ones. */
        @JvmStatic
        fun a(context: Context, intent: PendingIntent, dataStore: GeofenceDataStoreProvider, geofences: List<*>) {
            dataStore.storeRegisteredGeofences(geofences)
        }

        /** Logs that a geofence location request failed with [e]. */
        @JvmStatic
        fun G(e: Exception) {
            android.util.Log.e("GooglePlayLocationUtils", "Failed to get single location update from Google Play services.", e)
        }

        /** Logs that a location request failed with [e]. */
        @JvmStatic
        fun j(e: Exception) {
            android.util.Log.e("GooglePlayLocationUtils", "Failed to request location from Google Play services.", e)
        }

        /** Names the geofences being registered. */
        @JvmStatic
        fun v(arguments: List<Any?>): String = "Registering geofences with Google Play Services: ${arguments.joinToString()}"

        /** Names the geofences being removed. */
        @JvmStatic
        fun w(arguments: List<Any?>): String = "Un-registering geofences from Google Play Services: ${arguments.joinToString()}"
    }
}
