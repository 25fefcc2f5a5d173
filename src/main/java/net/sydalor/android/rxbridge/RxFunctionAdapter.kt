package net.sydalor.android.rxbridge

import io.reactivex.CompletableSource
import io.reactivex.functions.Function

// Adapts a Kotlin function to an Rx function giving a CompletableSource; id tells which use made it.
class RxFunctionAdapter(val function: Function1<*, *>, val id: Int) : Function<Any, CompletableSource> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): CompletableSource =
        (function as Function1<Any?, Any?>).invoke(value) as CompletableSource
}
