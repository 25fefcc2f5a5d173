/*
 * Calls small function objects directly and checks that each forwards to what it wraps: the wall
 * clock, stately's concurrent list, map and set, and Arrow's Ior effect scopes. Each object is
 * built with its receiver and arguments, then invoked. Its result is compared with what the plain
 * collection call or the semigroup combination gives for the same input.
 */
package net.sydalor.android.functional

import arrow.core.EmptyValue
import arrow.core.None
import arrow.core.Some
import arrow.core.continuations.EagerEffectScope
import arrow.core.continuations.EffectScope
import arrow.core.continuations.IorEagerEffectScope
import arrow.core.continuations.IorEffectScope
import arrow.core.raise.IorRaise
import arrow.core.raise.ior
import arrow.typeclasses.Semigroup
import co.touchlab.stately.collections.ConcurrentMutableList
import co.touchlab.stately.collections.ConcurrentMutableMap
import co.touchlab.stately.collections.ConcurrentMutableSet
import net.sydalor.android.concurrent.ListGetFunction
import net.sydalor.android.concurrent.ListIndexOfFunction
import net.sydalor.android.concurrent.ListIndexedIteratorFunction
import net.sydalor.android.concurrent.ListIteratorFunction
import net.sydalor.android.concurrent.ListLastIndexOfFunction
import net.sydalor.android.concurrent.ListRemoveAtFunction
import net.sydalor.android.concurrent.ListSetFunction
import net.sydalor.android.concurrent.ListSubListFunction
import net.sydalor.android.concurrent.MapSizeFunction
import net.sydalor.android.concurrent.MapValuesFunction
import net.sydalor.android.concurrent.SetMutateFunction
import net.sydalor.android.time.CurrentTimeSupplier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 34: Kotlin and Arrow internals, run as their libraries call them. */
@Suppress("DEPRECATION")
class KotlinArrowInternalsTest {
    @Test
    fun timeSupplierReadsTheClock() {
        val before = System.currentTimeMillis()
        val now = CurrentTimeSupplier.CLOCK() as Long
        // The reading must fall between two clock reads taken around it, which holds for
        // wall-clock milliseconds.
        assertTrue(now in before..System.currentTimeMillis())
        // The wrapped function reference's name shows it is System.currentTimeMillis itself.
        assertEquals("currentTimeMillis", CurrentTimeSupplier.CLOCK.name)
    }

    @Test
    fun concurrentListMapAndSetFunctionsWorkOnTheirCollection() {
        val list = ConcurrentMutableList<Any?>().apply { addAll(listOf("a", "b", "a", "c")) }
        assertEquals("b", ListGetFunction(list, 1)())
        // "a" appears twice in the list, so the first and last index results differ: 0 and 2.
        assertEquals(0, ListIndexOfFunction(list, "a")())
        assertEquals(2, ListLastIndexOfFunction(list, "a")())
        assertEquals(listOf("a", "b", "a", "c"), (ListIteratorFunction(list)() as ListIterator<*>).asSequence().toList())
        // An iterator started at index 2 yields only the last two elements, "a" and "c".
        assertEquals(listOf("a", "c"), (ListIndexedIteratorFunction(list, 2)() as ListIterator<*>).asSequence().toList())
        // The sub-list takes indices 1 up to but not including 3.
        assertEquals(listOf("b", "a"), ListSubListFunction(list, 1, 3)())
        // set returns the element it replaced and removeAt returns the element it removed. The
        // list check that follows shows both changes reached the concurrent list.
        assertEquals("b", ListSetFunction(list, 1, "B")())
        assertEquals("c", ListRemoveAtFunction(list, 3)())
        assertEquals(listOf("a", "B", "a"), list.toList())

        val map = ConcurrentMutableMap<Any?, Any?>().apply { put(1, "one"); put(2, "two") }
        assertEquals(2, MapSizeFunction(map)())
        // Values come back in insertion order, 1 then 2.
        assertEquals(listOf("one", "two"), (MapValuesFunction(map)() as Collection<*>).toList())

        val set = ConcurrentMutableSet<Any?>().apply { add("x"); add("y") }
        // The set is passed to the lambda, and the lambda's result is what the call returns.
        assertEquals(setOf("x", "y"), SetMutateFunction(set) { it.toSet() }())
    }

    @Test
    fun scopeCombinerMergesRaisedErrorsIntoTheScopeState() {
        val eager = IorEagerEffectScope(Semigroup.string(), object : EagerEffectScope<String> {
            // shift throws, so any unexpected raise through the scope fails the test instead of
            // quietly returning.
            override suspend fun <B> shift(r: String): B = throw IllegalStateException(r)
        })
        // With EmptyValue as the earlier state, the new error "b" comes back alone. With an
        // earlier "a", the string semigroup joins them as "ab", earlier first.
        assertEquals("b", ScopeCombiner("b", eager, 0).apply(EmptyValue))
        assertEquals("ab", ScopeCombiner("b", eager, 0).apply("a"))

        val lazy = IorEffectScope(Semigroup.string(), object : EffectScope<String> {
            override suspend fun <B> shift(r: String): B = throw IllegalStateException(r)
        })
        // The lazy scope gives the same two results as the eager one above.
        assertEquals("b", ScopeCombiner("b", lazy, 1).apply(EmptyValue))
        assertEquals("ab", ScopeCombiner("b", lazy, 1).apply("a"))

        lateinit var raise: IorRaise<String>
        // The ior block only captures its raise receiver. Its combine lambda joins with "+" so the
        // merge order is visible.
        ior<String, Unit>({ a, b -> "$a+$b" }) { raise = this }
        // Here results are wrapped in Option: None gives Some("e"), and Some("d") merges into
        // Some("d+e"), with the earlier error on the left.
        assertEquals(Some("e"), ScopeCombiner(raise, "e").apply(None))
        assertEquals(Some("d+e"), ScopeCombiner(raise, "e").apply(Some("d")))
    }
}
