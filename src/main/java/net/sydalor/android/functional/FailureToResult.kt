/*
 * Singleton function that wraps the given throwable in a failed Result.
 */
package net.sydalor.android.functional

public object FailureToResult : (Throwable) -> Result<Any?> {
	public override fun invoke(throwable: Throwable): Result<Any?> {
		return Result.failure(throwable)
	}
}
