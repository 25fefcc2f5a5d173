// Stand-in for androidx.customview's FocusStrategy (customview is an AAR, not served here).
package androidx.customview.widget

/** Focus search over a collection of items. */
class FocusStrategy {
    /** Reads the items of a collection [C] of [T]. */
    interface CollectionAdapter<C, T> {
        fun get(collection: C, index: Int): T
        fun size(collection: C): Int
    }

    /** Reads an item's bounds. */
    interface BoundsAdapter<T> {
        fun obtainBounds(data: T, outBounds: android.graphics.Rect)
    }
}
