/*
 * Defers creating a list iterator positioned before the first element of the shared list.
 */
package net.sydalor.android.concurrent

import co.touchlab.stately.collections.ConcurrentMutableList

class ListIteratorFunction(
    private val list: ConcurrentMutableList<Any?>
) : Function0<Any?> {
    override fun invoke(): Any? {
        return list.listIterator()
    }
}
