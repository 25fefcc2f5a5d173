// Stand-in for Braze's GooglePlayLocationUtils (the real SDK is not served here).
package com.braze.location

import android.app.PendingIntent
import android.content.Context
import com.braze.storage.GeofenceDataStoreProvider

object GooglePlayLocationUtils {
    /** After the geofences were registered with [intent]: stores [geofences] as the registered ones. */
    @JvmStatic
    fun a(context: Context, intent: PendingIntent, dataStore: GeofenceDataStoreProvider, geofences: List<*>) {
        dataStore.storeRegisteredGeofences(geofences)
    }
}
