// Stand-in for the Hearst hub library's Play services location helpers (the real library is not served here).
package com.hearst.android.hub.googleapiutils

import android.location.Location
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.Priority
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The provider's last known location, or null when there is none, it is not available within
 * [timeoutMillis], or the request fails (e.g. missing permission).
 */
suspend fun FusedLocationProviderClient.getLastKnownLocationOrNull(timeoutMillis: Long): Location? =
    try {
        withTimeoutOrNull(timeoutMillis) { lastLocation.await() }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        null
    }

/**
 * Requests location updates and returns the first location delivered, or null when none arrives
 * within [timeoutMillis] or the request fails (e.g. missing permission). The updates are removed
 * in every case.
 */
suspend fun FusedLocationProviderClient.getFreshLocationWithTimeout(timeoutMillis: Long): Location? {
    val firstLocation = CompletableDeferred<Location>()
    val callback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            result.lastLocation?.let { firstLocation.complete(it) }
        }
    }
    val request = LocationRequest.Builder(timeoutMillis.coerceAtLeast(1L)).apply {
        setPriority(Priority.PRIORITY_BALANCED_POWER_ACCURACY)
        setMinUpdateIntervalMillis(0L)
    }.build()
    return try {
        withTimeoutOrNull(timeoutMillis) {
            requestLocationUpdates(request, callback, Looper.getMainLooper()).await()
            firstLocation.await()
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        null
    } finally {
        removeLocationUpdates(callback)
    }
}
