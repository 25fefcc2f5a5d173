package net.sydalor.android.mappers

import io.reactivex.functions.Function

/** Adapts a Kotlin function to an Rx Function; kind is the call site's index. */
class MapFunctionAdapter(val function: Function1<Any?, Any?>, val kind: Int) : Function<Any, Any> {
    override fun apply(t: Any): Any = function.invoke(t) as Any
}
