package net.sydalor.android.adapters

/** Maps a value of type [T] to one of type [R] with [transform]. */
class PairMapper<T, R>(private val transform: (T) -> R) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = transform(value as T)
}
