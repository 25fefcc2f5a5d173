package net.sydalor.android.reactive

/** A callback the SDK runs with each result of an Rx chain. */
fun interface ResultCallback {
    fun invoke(value: Any?)
}
