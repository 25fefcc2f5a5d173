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

    /** Waits for [task] (not on the main thread) and gives its result; a failure is thrown as an ExecutionException. */
    @JvmStatic
    fun <TResult> await(task: Task<TResult>): TResult {
        val done = java.util.concurrent.CountDownLatch(1)
        task.addOnCompleteListener(Runnable::run) { done.countDown() }
        done.await()
        task.exception?.let { throw java.util.concurrent.ExecutionException(it) }
        return task.result
    }
}
