package net.sydalor.android.tracking

import io.reactivex.functions.Function

/** A Kotlin function as an Rx Function; [id] tells which call site made it. */
class FunctionWrapper(val function: Function1<*, *>, val id: Int) : Function<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any = (function as (Any?) -> Any?).invoke(value)!!
}
