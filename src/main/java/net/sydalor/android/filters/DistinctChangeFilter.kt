package net.sydalor.android.filters

import io.reactivex.functions.BiPredicate

/** Adapts a two-argument Kotlin function to an Rx BiPredicate (two values are the same when it returns true); [kind] tells which use made it. */
class DistinctChangeFilter(private val function: Function2<*, *, *>, private val kind: Int) : BiPredicate<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun test(t1: Any?, t2: Any?): Boolean = (function as Function2<Any?, Any?, Any?>).invoke(t1, t2) as Boolean
}
