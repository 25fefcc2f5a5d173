/*
 * Checks each primitive-array iterator against the standard library's iterator over the same
 * array. It compares element by element, then checks how the iterator behaves once exhausted.
 */
package net.sydalor.android.iterators

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test

class ArrayIteratorsTest {
    /**
     * After the last element, hasNext must be false and next must throw NoSuchElementException.
     * The failed next must not change hasNext.
     */
    private fun <T> assertWalks(expected: Iterator<T>, iterator: Iterator<T>) {
        expected.forEach { assertEquals(it, iterator.next()) }
        assertFalse(iterator.hasNext())
        assertThrows(NoSuchElementException::class.java) { iterator.next() }
        assertFalse(iterator.hasNext())
    }

    @Test
    fun eachWalksItsArrayInOrderThenThrows() {
        assertWalks(booleanArrayOf(true, false, true).iterator(), BooleanArrayIterator(booleanArrayOf(true, false, true)))
        assertWalks(byteArrayOf(1, -2, 3).iterator(), ByteArrayIterator(byteArrayOf(1, -2, 3)))
        assertWalks(charArrayOf('a', 'b').iterator(), CharArrayIterator(charArrayOf('a', 'b')))
        assertWalks(doubleArrayOf(1.5, -2.5).iterator(), DoubleArrayIterator(doubleArrayOf(1.5, -2.5)))
        assertWalks(floatArrayOf(0.5f, 7f).iterator(), FloatArrayIterator(floatArrayOf(0.5f, 7f)))
        assertWalks(intArrayOf(4, 5, 6).iterator(), IntArrayIterator(intArrayOf(4, 5, 6)))
        // Long.MAX_VALUE shows that values pass through without narrowing.
        assertWalks(longArrayOf(Long.MAX_VALUE, 0L).iterator(), LongArrayIterator(longArrayOf(Long.MAX_VALUE, 0L)))
        assertWalks(shortArrayOf(9, 8).iterator(), ShortArrayIterator(shortArrayOf(9, 8)))
        // An empty array must be exhausted from the start: hasNext is false and next throws at
        // once.
        assertWalks(intArrayOf().iterator(), IntArrayIterator(intArrayOf()))
    }
}
