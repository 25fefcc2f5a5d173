// Stand-in for Google Play services' Tasks (play-services-tasks is not served here).
package com.google.android.gms.tasks

object Tasks {
    /** A task already completed with [result]. */
    @JvmStatic
    fun <TResult> forResult(result: TResult): Task<TResult> =
        TaskCompletionSource<TResult>().apply { setResult(result) }.task
}
