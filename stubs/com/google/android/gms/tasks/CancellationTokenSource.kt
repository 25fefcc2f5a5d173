// Stand-in for Google Play services' CancellationTokenSource (play-services-tasks is not served here).
package com.google.android.gms.tasks

/** Cancels the work its token was handed to. */
class CancellationTokenSource {
    @Volatile
    var isCancellationRequested: Boolean = false
        private set

    fun cancel() {
        isCancellationRequested = true
    }
}
