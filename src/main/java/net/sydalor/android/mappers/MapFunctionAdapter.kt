package net.sydalor.android.mappers

import io.reactivex.functions.Function

/** Adapts a Kotlin function to an Rx Function; kind is the call site's index. */
class MapFunctionAdapter(val function: Function1<*, *>, val kind: Int) : Function<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any = (function as Function1<Any?, Any?>).invoke(t) as Any
}
