package net.sydalor.android.callbacks2

import com.welredor.android.event.db.EventDao_Impl
import net.sydalor.android.dispatch2.ListRangeSelection

/**
 * Kind 0 runs an event query, kind 1 inserts a collection into a list at [number],
 * any other kind records a selection of indices with their range in the list at [number].
 */
class CollectionActionFunction(
    val target: Any?,
    val number: Int,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * The index goes into number and the elements into target, and kind 1 is fixed.
     */
    constructor(index: Int, elements: Collection<*>) : this(elements, index, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? =
        when (kind) {
            0 -> EventDao_Impl.c(target as EventDao_Impl, number)
            // The index must lie within 0..size, and the elements are inserted there in their own
            // order.
            1 -> (o as MutableList<Any?>).addAll(number, target as Collection<Any?>)
            else -> {
                val rows = target as ArrayList<*>
                // data must be non-empty. For example, [3, 1, 2] is stored with the range 1..3.
                val data = o as List<Int>
                (rows[number] as MutableList<Any?>).add(ListRangeSelection(data, data.min()..data.max()))
                Unit
            }
        }
}
