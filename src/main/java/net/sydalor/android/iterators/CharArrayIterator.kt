/*
 * Walks a CharArray forward from index 0, advancing index once per nextChar call.
 */
package net.sydalor.android.iterators

import java.util.NoSuchElementException

import kotlin.collections.CharIterator

public class CharArrayIterator(@JvmField val array: CharArray) : CharIterator() {
    @JvmField
    var index = 0

    override fun nextChar(): Char {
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
