/*
 * Suspending function that wraps any throwable it receives in a failed Result.
 */
package net.sydalor.android.functional

public class FailureResultSuspend : suspend (Throwable) -> Result<Any?> {
	public override suspend fun invoke(throwable: Throwable): Result<Any?> {
		return Result.failure(throwable)
	}
}
