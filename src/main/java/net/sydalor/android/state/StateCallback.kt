package net.sydalor.android.state

/** A callback the SDK's state sync runs with each value of its Rx chain. */
fun interface StateCallback {
    fun invoke(value: Any?)
}

/** A callback the SDK's state sync runs with each change of state. */
fun interface StateChangeCallback {
    fun invoke(value: Any?)
}
