package net.sydalor.android.flows

/** Maps each value through [transform]. */
class FlowMapper(private val transform: (Any?) -> Any?) {
    fun map(value: Any?): Any? = transform(value)
}
