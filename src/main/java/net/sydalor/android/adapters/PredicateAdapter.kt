package net.sydalor.android.adapters

import io.reactivex.functions.Predicate

/** Adapts a Kotlin function returning a Boolean to an Rx Predicate; kind is the call site's index. */
class PredicateAdapter(val function: Function1<Any?, Any?>, val kind: Int) : Predicate<Any> {
    override fun test(t: Any): Boolean = function.invoke(t) as Boolean
}
