// Stand-in for androidx.collection's SparseArrayCompat (androidx collection is not served here as a jar).
package androidx.collection

/** Values by int key, read back by position in key order. */
class SparseArrayCompat<E> {
    private val values = java.util.TreeMap<Int, E>()

    fun put(key: Int, value: E) {
        values[key] = value
    }

    fun valueAt(index: Int): E = values.values.elementAt(index)

    fun size(): Int = values.size
}
