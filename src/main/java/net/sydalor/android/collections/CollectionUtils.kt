package net.sydalor.android.collections

object CollectionUtils {
    /** The size of [iterable] when it is a collection, else [default] (a guess for list capacities). */
    @JvmStatic
    fun collectionSizeOrDefault(iterable: Iterable<*>, default: Int): Int =
        if (iterable is Collection<*>) iterable.size else default
}
