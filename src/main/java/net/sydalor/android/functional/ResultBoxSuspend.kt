/*
 * Suspending function wrapping any value, null included, in a successful Result.
 */
package net.sydalor.android.functional

public class ResultBoxSuspend : suspend (Any?) -> Result<Any?> {
	public override suspend fun invoke(value: Any?): Result<Any?> {
		return Result.success(value)
	}
}
