/*
 * Singleton function wrapping any value, including null, in Arrow's Some.
 */
package net.sydalor.android.functional

import arrow.core.Some

public object SomeWrapper : (Any?) -> Some<Any?> {

	public override fun invoke(value: Any?): Some<Any?> {
		return Some(value)
	}
}
