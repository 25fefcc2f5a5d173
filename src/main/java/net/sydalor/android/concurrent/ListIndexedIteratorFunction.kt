/*
 * Defers creating a list iterator that starts at index, so its first next() returns the element
 * there.
 */
package net.sydalor.android.concurrent

import co.touchlab.stately.collections.ConcurrentMutableList

class ListIndexedIteratorFunction(
    private val list: ConcurrentMutableList<Any?>,
    private val index: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return list.listIterator(index)
    }
}
