package net.sydalor.android.tracking

/** A callback the SDK's event tracker runs with each value of its Rx chain. */
fun interface EventTrackerCallback {
    fun invoke(value: Any?)
}
