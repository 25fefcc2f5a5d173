// Stand-in for Google Play services' RemoteCall (play-services-base is not served here).
package com.google.android.gms.common.api.internal

import android.os.RemoteException
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * A call made on a connected client [A]; it completes the source with its result. The code
 * implements it in two forms: with the source typed as a task source, and in the SDK's generic form
 * (accept(T, U)) where the source comes as a plain value. An implementer gives one form; the other
 * hands the call on to it.
 */
interface RemoteCall<A, ResultT> {
    @Throws(RemoteException::class)
    fun accept(client: A, source: TaskCompletionSource<ResultT>) {
        accept(client, source as Any?)
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(RemoteException::class)
    fun accept(client: A, source: Any?) {
        accept(client, source as TaskCompletionSource<ResultT>)
    }
}
