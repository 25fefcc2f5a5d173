package net.sydalor.android.collections

/** Collection helpers for callers written against Java. */
object CollectionUtils {
    /** The size of [iterable] when it is a collection, else [default] (a capacity guess). */
    @JvmStatic
    fun collectionSizeOrDefault(iterable: Iterable<*>, default: Int): Int =
        if (iterable is Collection<*>) iterable.size else default
}
