/*
 * Walks a BooleanArray forward from index 0, advancing index once per nextBoolean call.
 */
package net.sydalor.android.iterators

import java.util.NoSuchElementException

import kotlin.collections.BooleanIterator

public class BooleanArrayIterator(@JvmField val array: BooleanArray) : BooleanIterator() {
    @JvmField
    var index = 0

    override fun nextBoolean(): Boolean {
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
