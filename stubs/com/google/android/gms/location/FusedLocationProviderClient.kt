// Stand-in for Google Play services' FusedLocationProviderClient (play-services-location is not served here).
package com.google.android.gms.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Device stand-in for the fused provider, built on the platform LocationManager: it fuses the
 * enabled providers (passive excluded). A missing location permission fails the returned task
 * with the SecurityException. Registrations are process-wide, keyed by callback, so any client
 * can remove a callback that another client registered.
 */
class FusedLocationProviderClient internal constructor(private val context: Context) {

    private val locationManager: LocationManager?
        get() = context.getSystemService(LocationManager::class.java)

    /** Completes with the newest location any enabled provider knows, or null if none does. */
    val lastLocation: Task<Location?>
        get() = runCatchingSecurity {
            requireLocationPermission()
            val manager = locationManager ?: return@runCatchingSecurity null
            manager.getProviders(true)
                .mapNotNull { manager.getLastKnownLocation(it) }
                .maxByOrNull { it.elapsedRealtimeNanos }
        }

    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper): Task<Void?> =
        runCatchingSecurity {
            requireLocationPermission()
            val manager = locationManager ?: return@runCatchingSecurity null
            // A callback registered again replaces its earlier registration.
            unregister(callback)
            val listener = LocationListener { location ->
                callback.onLocationResult(LocationResult(listOf(location)))
            }
            synchronized(listeners) { listeners[callback] = listener }
            manager.getProviders(true)
                .filter { it != LocationManager.PASSIVE_PROVIDER }
                .forEach { provider ->
                    manager.requestLocationUpdates(provider, request.minUpdateIntervalMillis, 0f, listener, looper)
                }
            null
        }

    fun removeLocationUpdates(callback: LocationCallback): Task<Void?> =
        runCatchingSecurity {
            unregister(callback)
            null
        }

    /** Play services checks the permission itself, whatever the platform below does. */
    private fun requireLocationPermission() {
        val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
        if (!granted) throw SecurityException("Client must have ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION permission")
    }

    private fun unregister(callback: LocationCallback) {
        val listener = synchronized(listeners) { listeners.remove(callback) } ?: return
        locationManager?.removeUpdates(listener)
    }

    private fun <T> runCatchingSecurity(block: () -> T): Task<T> {
        val source = TaskCompletionSource<T>()
        try {
            source.setResult(block())
        } catch (e: SecurityException) {
            source.setException(e)
        }
        return source.task
    }

    private companion object {
        val listeners = HashMap<LocationCallback, LocationListener>()
    }
}
