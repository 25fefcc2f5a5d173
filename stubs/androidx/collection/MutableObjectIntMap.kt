// Stand-in for androidx.collection's MutableObjectIntMap (androidx.collection is not served here).
package androidx.collection

/** A mutable map from objects to Int values. */
class MutableObjectIntMap<K> {
    private val entries = LinkedHashMap<K, Int>()

    operator fun set(key: K, value: Int) {
        entries[key] = value
    }

    /** Stores [value] under [key] and returns the value it had, or [default] when it had none. */
    fun put(key: K, value: Int, default: Int): Int = entries.put(key, value) ?: default

    /** Removes each entry that [predicate] accepts. */
    fun removeIf(predicate: (K, Int) -> Boolean) {
        entries.entries.removeIf { predicate(it.key, it.value) }
    }
}
