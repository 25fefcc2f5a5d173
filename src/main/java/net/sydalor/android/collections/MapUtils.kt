package net.sydalor.android.collections

/** Map helpers for callers written against Java. */
object MapUtils {
    /** A read-only map with no entries. */
    @JvmStatic
    fun <K, V> emptyMap(): Map<K, V> = kotlin.collections.emptyMap()
}
