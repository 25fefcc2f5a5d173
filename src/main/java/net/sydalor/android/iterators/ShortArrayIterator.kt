/*
 * Walks a ShortArray forward from index 0, advancing index once per nextShort call.
 */
package net.sydalor.android.iterators

import java.util.NoSuchElementException

import kotlin.collections.ShortIterator

public class ShortArrayIterator(@JvmField val array: ShortArray) : ShortIterator() {
    @JvmField
    var index = 0

    override fun nextShort(): Short {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment so a failed call leaves index at array.size and hasNext stays
            // false.
            index--
            throw NoSuchElementException(e.message)
        }
    }

    override fun hasNext(): Boolean = index < array.size
}
