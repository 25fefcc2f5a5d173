// Stand-in for Google Play services' Task (play-services-tasks is not served here).
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

/**
 * Result of an asynchronous operation. Listeners added after completion still run, once each.
 * Listeners added without an executor run on the main thread, as with Play services.
 */
public abstract class Task<TResult> {

    public abstract boolean isComplete();

    public abstract boolean isCanceled();

    /** Whether the task completed with a result (neither failed nor canceled). */
    public boolean isSuccessful() {
        return isComplete() && !isCanceled() && getException() == null;
    }

    /** The failure, or null while pending, after success or when canceled. */
    public abstract Exception getException();

    /** The value of a successful task; throws RuntimeExecutionException for a failed one. */
    public abstract TResult getResult();

    /** The value of a successful task; a failure of {@code exceptionType} is thrown as it is. */
    public <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
        Exception failure = getException();
        if (exceptionType.isInstance(failure)) throw exceptionType.cast(failure);
        return getResult();
    }

    public abstract Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener);

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);
}
