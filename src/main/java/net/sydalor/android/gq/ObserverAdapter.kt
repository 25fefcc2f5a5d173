package net.sydalor.android.gq

import androidx.lifecycle.Observer

/** Adapts a Kotlin function to a LiveData Observer; [kind] tells which use made it. */
class ObserverAdapter(private val function: Function1<*, *>, private val kind: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        (function as Function1<Any?, Any?>).invoke(value)
    }
}
