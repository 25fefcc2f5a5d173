/*
 * Defers taking the list view from fromIndex inclusive to toIndex exclusive, so 2 and 5 span three
 * elements.
 */
package net.sydalor.android.concurrent

import co.touchlab.stately.collections.ConcurrentMutableList

class ListSubListFunction(
	private val list: ConcurrentMutableList<Any?>,
	private val fromIndex: Int,
	private val toIndex: Int,
) : Function0<Any?> {
	override fun invoke(): Any? {
		return list.subList(fromIndex, toIndex)
	}
}
