/*
 * Wraps Gson's own Long adapter to check JSON round trips for AtomicLong, for AtomicLongArray and
 * for a null-safe wrapper. The same delegate serves all three, so a single value is written as a
 * plain number and an array as a JSON array of numbers.
 */
package net.sydalor.android.`in`

import com.google.gson.Gson
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicLongArray

class TypeAdaptersTest {
    private val longs = Gson().getAdapter(Long::class.javaObjectType)

    @Test
    fun atomicLongAndArrayRoundTrip() {
        val single = AtomicTypeAdapter(longs, 0)
        assertEquals("42", single.toJson(AtomicLong(42)))
        assertEquals(42L, (single.fromJson("42") as AtomicLong).get())

        val array = AtomicTypeAdapter(longs, 1)
        // Negative values keep their sign, and the order follows the array indices.
        assertEquals("[1,-2,3]", array.toJson(AtomicLongArray(longArrayOf(1, -2, 3))))
        val read = array.fromJson("[1,-2,3]") as AtomicLongArray
        assertArrayEquals(longArrayOf(1, -2, 3), LongArray(read.length()) { read.get(it) })
        // An empty JSON array gives an atomic array of length 0.
        assertEquals(0, (array.fromJson("[]") as AtomicLongArray).length())
    }

    @Test
    fun nullSafeAdapterKeepsNullFromDelegate() {
        val adapter = NullSafeTypeAdapter(longs)
        // Null round-trips as JSON null, while a number still passes through to the Long delegate
        // and comes back as 7L.
        assertEquals("null", adapter.toJson(null))
        assertNull(adapter.fromJson("null"))
        assertEquals(7L, adapter.fromJson("7"))
    }
}
