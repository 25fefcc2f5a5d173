package net.sydalor.android.callbacks2

import arrow.core.toOption

/**
 * Reads the entry [value] names from a state map, as an Option (None when the map has no value
 * under it); kind is the call site's index.
 */
class ValueMapFunction(val value: String, val kind: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = (state as Map<*, *>)[value].toOption()
}
