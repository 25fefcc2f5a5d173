package net.sydalor.android.u5

import androidx.lifecycle.MediatorLiveData

/** Forwards each value it gets to [target]; [kind] 1 sets it as a MediatorLiveData's value. */
class ValueForwarder(private val target: Any?, private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        1 -> {
            (target as MediatorLiveData<Any?>).setValue(value)
            Unit
        }
        else -> throw IllegalStateException("No forwarder of kind $kind")
    }
}
