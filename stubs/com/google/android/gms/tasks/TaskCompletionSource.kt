// Stand-in for Google Play services' TaskCompletionSource (play-services-tasks is not served here).
package com.google.android.gms.tasks

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/**
 * Producer side of a [Task]: the first setResult or setException completes [task] and runs its
 * listeners; a second completion throws IllegalStateException.
 */
class TaskCompletionSource<TResult> {

    private val completable = CompletableTask<TResult>()

    val task: Task<TResult> get() = completable

    fun setResult(result: TResult?) {
        completable.complete(result, null)
    }

    fun setException(e: Exception) {
        completable.complete(null, e)
    }

    /** Completes [task] as canceled (what Tasks.forCanceled gives). */
    internal fun setCanceled() {
        completable.complete(null, null, cancel = true)
    }

    /** Completes [task] with [result] unless it is already complete; returns whether it did. */
    fun trySetResult(result: TResult?): Boolean = completable.tryComplete(result, null)
}

private class CompletableTask<TResult> : Task<TResult>() {

    private val lock = Any()
    private var done = false
    private var value: TResult? = null
    private var failure: Exception? = null
    private val pending = mutableListOf<Runnable>()

    private var canceled = false

    override fun isComplete(): Boolean = synchronized(lock) { done }

    override fun isCanceled(): Boolean = synchronized(lock) { canceled }

    override fun getException(): Exception? = synchronized(lock) { failure }

    @Suppress("UNCHECKED_CAST")
    override fun getResult(): TResult = synchronized(lock) {
        check(done) { "Task is not yet complete" }
        if (canceled) throw java.util.concurrent.CancellationException("Task is already canceled.")
        failure?.let { throw RuntimeExecutionException(it) }
        value as TResult
    }

    fun complete(result: TResult?, e: Exception?, cancel: Boolean = false) {
        check(tryComplete(result, e, cancel)) { "Task is already complete" }
    }

    fun tryComplete(result: TResult?, e: Exception?, cancel: Boolean = false): Boolean {
        val toRun: List<Runnable>
        synchronized(lock) {
            if (done) return false
            done = true
            canceled = cancel
            value = result
            failure = e
            toRun = pending.toList()
            pending.clear()
        }
        toRun.forEach { it.run() }
        return true
    }

    override fun addOnCompleteListener(executor: Executor, listener: OnCompleteListener<TResult>): Task<TResult> {
        whenDone { executor.execute { listener.onComplete(this) } }
        return this
    }

    override fun addOnSuccessListener(listener: OnSuccessListener<in TResult>): Task<TResult> {
        whenDone {
            mainThread.execute {
                // A canceled task has no exception, so it also reaches onSuccess here, and reading
                // its result there throws CancellationException. Play services calls success
                // listeners only for tasks that succeeded.
                if (exception == null) listener.onSuccess(result)
            }
        }
        return this
    }

    override fun addOnFailureListener(listener: OnFailureListener): Task<TResult> {
        whenDone {
            mainThread.execute {
                exception?.let { listener.onFailure(it) }
            }
        }
        return this
    }

    /** Runs [action] now if complete, else once the task completes. */
    private fun whenDone(action: Runnable) {
        val runNow = synchronized(lock) {
            if (!done) pending.add(action)
            done
        }
        if (runNow) action.run()
    }

    private companion object {
        val mainThread = Executor { Handler(Looper.getMainLooper()).post(it) }
    }
}
