/*
 * Defers replacing the element at index with element, returning the value that was there before.
 */
package net.sydalor.android.concurrent

import co.touchlab.stately.collections.ConcurrentMutableList

class ListSetFunction(
	private val list: ConcurrentMutableList<Any?>,
	private val index: Int,
	private val element: Any?,
) : Function0<Any?> {
	override fun invoke(): Any? {
		return list.set(index, element)
	}
}
