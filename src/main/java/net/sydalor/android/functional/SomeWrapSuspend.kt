/*
 * Suspending function wrapping any value, null included, in Arrow's Some.
 */
package net.sydalor.android.functional

import arrow.core.Some

public class SomeWrapSuspend : suspend (Any?) -> Some<Any?> {
	public override suspend fun invoke(value: Any?): Some<Any?> {
		return Some(value)
	}
}
