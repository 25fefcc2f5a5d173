/*
 * Defers a search for the last position of element in the list, which yields -1 when it is absent.
 */
package net.sydalor.android.concurrent

import co.touchlab.stately.collections.ConcurrentMutableList

class ListLastIndexOfFunction(
    private val list: ConcurrentMutableList<Any?>, private val element: Any?
) : Function0<Any?> {
    override fun invoke(): Any? {
        return list.lastIndexOf(element)
    }
}
