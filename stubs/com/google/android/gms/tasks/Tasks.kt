// Stand-in for Google Play services' Tasks (play-services-tasks is not served here).
package com.google.android.gms.tasks

object Tasks {
    /** A task already completed with [result]. */
    @JvmStatic
    fun <TResult> forResult(result: TResult): Task<TResult> =
        TaskCompletionSource<TResult>().apply { setResult(result) }.task

    /** A task already failed with [e]. */
    @JvmStatic
    fun <TResult> forException(e: Exception): Task<TResult> =
        TaskCompletionSource<TResult>().apply { setException(e) }.task

    /** A task already canceled. */
    @JvmStatic
    fun <TResult> forCanceled(): Task<TResult> =
        TaskCompletionSource<TResult>().apply { setCanceled() }.task
}
