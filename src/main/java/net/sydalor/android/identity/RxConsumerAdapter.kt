package net.sydalor.android.identity

import io.reactivex.functions.Consumer

/** Adapts a Kotlin function to an Rx Consumer; [kind] tells which use made it. */
class RxConsumerAdapter(val function: Function1<*, *>, val kind: Int) : Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        (function as Function1<Any?, Any?>).invoke(value)
    }
}
