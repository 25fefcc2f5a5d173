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

    /** The value of a successful task; throws RuntimeExecutionException for a failed one. */
    abstract val result: TResult

    /** The value of a successful task; a failure of [exceptionType] is thrown as it is. */
    fun <X : Throwable> getResult(exceptionType: Class<X>): TResult {
        exception?.let { if (exceptionType.isInstance(it)) throw exceptionType.cast(it)!! }
        return result
    }

    abstract fun addOnCompleteListener(executor: Executor, listener: OnCompleteListener<TResult>): Task<TResult>

    abstract fun addOnSuccessListener(listener: OnSuccessListener<in TResult>): Task<TResult>

    abstract fun addOnFailureListener(listener: OnFailureListener): Task<TResult>
}
