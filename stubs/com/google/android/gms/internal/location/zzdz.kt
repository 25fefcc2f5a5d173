// Stand-in for an obfuscated Google Play services location internal (play-services-location is not served here).
package com.google.android.gms.internal.location

import android.location.Location
import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.location.LastLocationRequest
import com.google.android.gms.location.zzac
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Connected location client (a device stand-in): calls complete their source at once, as the
 * service would answer them.
 */
class zzdz {

    private val listeners = mutableSetOf<ListenerHolder.ListenerKey<*>>()

    /** The device's location fix, null while it has none. */
    @Volatile
    var location: Location? = null

    /** Gets the current location for [request]: the device's fix, or null without one. */
    fun zzp(request: zzac, source: TaskCompletionSource<Location?>) {
        source.setResult(location)
    }

    /** Gets the last known location, unless it is older than [request] allows. */
    fun zzq(request: LastLocationRequest, source: TaskCompletionSource<Location?>) {
        val fix = location
        val age = fix?.let { System.currentTimeMillis() - it.time }
        source.setResult(fix?.takeIf { age!! <= request.maxUpdateAgeMillis })
    }

    /** Gets the location availability: whether the device has a fix. */
    fun zzy(source: TaskCompletionSource<Boolean>) {
        source.setResult(location != null)
    }

    /** Flushes pending locations; none are batched here, so the call completes at once. */
    fun zzB(source: TaskCompletionSource<Any?>) {
        source.setResult(null)
    }

    private val service = zzv()

    /** The location service this client is connected to. */
    fun getService(): zzv = service

    /** Asks for the last known location; the device stand-in knows none, so it completes with null. */
    fun zzz(source: TaskCompletionSource<Any?>) {
        source.setResult(null)
    }

    /** Removes the listener registered under [key], as [zzv] does for location callbacks. */
    fun zzw(key: ListenerHolder.ListenerKey<*>, flag: Boolean, source: TaskCompletionSource<Boolean>) {
        zzv(key, flag, source)
    }

    /** Removes the listener registered under [key]; completes with whether one was registered. */
    fun zzv(key: ListenerHolder.ListenerKey<*>, flag: Boolean, source: TaskCompletionSource<Boolean>) {
        val removed = synchronized(listeners) { listeners.remove(key) }
        source.setResult(removed)
    }
}
