// Stand-in for an obfuscated Google Play services location internal, the location service (play-services-location is not served here).
package com.google.android.gms.internal.location

import com.google.android.gms.common.api.Status
import net.sydalor.android.location.TaskCompletionCallback

/** The location service of a connected client (a device stand-in): each call is answered at once. */
class zzv {
    /** Flushes the batched locations; none are batched here, so it reports success. */
    fun zzE(callback: TaskCompletionCallback) {
        callback.onResult(Status.RESULT_SUCCESS)
    }
}
