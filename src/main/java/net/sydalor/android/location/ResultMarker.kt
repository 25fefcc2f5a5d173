/*
 * A one-method contract that takes the connected location client, a listener key, a flag and a
 * Boolean TaskCompletionSource.
 */
package net.sydalor.android.location

import android.os.RemoteException
import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.internal.location.zzdz
import com.google.android.gms.tasks.TaskCompletionSource

/** Removes a location listener registration on the connected client. */
interface ResultMarker {
    /**
     * The annotation makes RemoteException a checked exception for Java callers, so they must
     * catch or declare it.
     */
    @Throws(RemoteException::class)
    fun unregister(client: zzdz, key: ListenerHolder.ListenerKey<*>, flag: Boolean, source: TaskCompletionSource<Boolean>)
}
