package net.sydalor.android.lookalike

/** A callback the SDK runs with each value of its lookalike data chain. */
fun interface LookalikeCallback {
    fun invoke(value: Any?)
}
