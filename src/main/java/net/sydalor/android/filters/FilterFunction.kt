package net.sydalor.android.filters

/** A filter of a stream: whether a value passes, as a Boolean. */
fun interface FilterFunction {
    fun invoke(value: Any?): Any?
}
