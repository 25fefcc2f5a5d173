// Stand-in for androidx.collection's MutableScatterSet (androidx.collection is not served here).
package androidx.collection

/** A mutable set of elements; [add] returns whether the element was new. */
class MutableScatterSet<E> {
    private val elements = LinkedHashSet<E>()

    val size: Int get() = elements.size

    fun add(element: E): Boolean = elements.add(element)

    operator fun contains(element: E): Boolean = element in elements
}
