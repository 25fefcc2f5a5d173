/*
 * Defers removing the element at index, returning it and shifting later elements one place left.
 */
package net.sydalor.android.concurrent

import co.touchlab.stately.collections.ConcurrentMutableList

class ListRemoveAtFunction(
	private val list: ConcurrentMutableList<Any?>,
	private val index: Int,
) : Function0<Any?> {
	override fun invoke(): Any? {
		return list.removeAt(index)
	}
}
