// Stand-in for Google Play services' task continuations (play-services-tasks is not served here).
package com.google.android.gms.tasks

/** Maps a finished task to a value. */
fun interface Continuation<TResult, TContinuationResult> {
    @Throws(Exception::class)
    fun then(task: Task<TResult>): TContinuationResult
}

/** Maps a task's successful result to the next task. */
fun interface SuccessContinuation<TResult, TContinuationResult> {
    @Throws(Exception::class)
    fun then(result: TResult): Task<TContinuationResult>
}
