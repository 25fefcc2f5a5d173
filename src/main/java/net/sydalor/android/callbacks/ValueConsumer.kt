package net.sydalor.android.callbacks

/** Takes one value. */
fun interface ValueConsumer<T> {
    fun accept(value: T)
}
