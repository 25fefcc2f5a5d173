// Stand-in for an obfuscated Google Play services location internal (play-services-location is not served here).
package com.google.android.gms.internal.location

import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Connected location client (a device stand-in): calls complete their source at once, as the
 * service would answer them.
 */
class zzdz {

    private val listeners = mutableSetOf<ListenerHolder.ListenerKey<*>>()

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
