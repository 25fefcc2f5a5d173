/*
 * Singleton function that wraps any value, including null, in a successful Result.
 */
package net.sydalor.android.functional

public object ResultWrapper : (Any?) -> Result<Any?> {
	public override fun invoke(value: Any?): Result<Any?> {
		return Result.success(value)
	}
}
