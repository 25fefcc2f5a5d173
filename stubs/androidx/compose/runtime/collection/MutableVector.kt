// Stand-in for Compose runtime's MutableVector (compose-runtime is an AAR, not served here).
package androidx.compose.runtime.collection

/** A growable array: its first [size] slots of [content] hold the elements. */
class MutableVector<T> {
    @JvmField
    var content: Array<Any?> = arrayOfNulls(16)

    var size: Int = 0
        private set

    fun add(element: T): Boolean {
        if (size == content.size) content = content.copyOf(size * 2)
        content[size++] = element
        return true
    }

    fun clear() {
        content.fill(null, 0, size)
        size = 0
    }
}
