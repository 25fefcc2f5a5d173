package net.sydalor.android.callbacks2

import io.reactivex.SingleSource
import io.reactivex.functions.Function
import net.sydalor.android.fallback.FallbackLambda

// Adapts a Kotlin function to an Rx Function giving a SingleSource; kind selects the wrapped function.
class RxFunctionBridge<T>(val function: Function1<*, *>, val kind: Int) : Function<Any, SingleSource<T>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any): SingleSource<T> = when (kind) {
        16 -> (function as FallbackLambda).invoke(o) as SingleSource<T>
        else -> (function as Function1<Any?, Any?>).invoke(o) as SingleSource<T>
    }
}
