/*
 * Defers a read of the element at index from the shared list until invoked, and an out-of-range
 * index throws.
 */
package net.sydalor.android.concurrent

import co.touchlab.stately.collections.ConcurrentMutableList

class ListGetFunction(
    private val list: ConcurrentMutableList<Any?>, private val index: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return list[index]
    }
}
