// Stand-in for Google Play services' RemoteCall (play-services-base is not served here).
package com.google.android.gms.common.api.internal

import android.os.RemoteException
import com.google.android.gms.tasks.TaskCompletionSource

/** A call made on a connected client [A]; it completes the source with its result. */
fun interface RemoteCall<A, ResultT> {
    @Throws(RemoteException::class)
    fun accept(client: A, source: TaskCompletionSource<ResultT>)
}
