// Stand-in for Google Play services' Task (play-services-tasks is not served here).
package com.google.android.gms.tasks

import java.util.concurrent.Executor

/**
 * Result of an asynchronous operation. Listeners added after completion still run, once each.
 * Listeners added without an executor run on the main thread, as with Play services.
 */
abstract class Task<TResult> {

    abstract val isComplete: Boolean

    abstract val isCanceled: Boolean

    /** The failure, or null while pending or after success. */
    abstract val exception: Exception?

    /** Whether the task completed with a result (neither failed nor canceled). */
    open val isSuccessful: Boolean get() = isComplete && !isCanceled && exception == null

    /** The value of a successful task; throws RuntimeExecutionException for a failed one. */
    abstract val result: TResult

    abstract fun addOnCompleteListener(executor: Executor, listener: OnCompleteListener<TResult>): Task<TResult>

    abstract fun addOnSuccessListener(listener: OnSuccessListener<in TResult>): Task<TResult>

    abstract fun addOnFailureListener(listener: OnFailureListener): Task<TResult>
}
