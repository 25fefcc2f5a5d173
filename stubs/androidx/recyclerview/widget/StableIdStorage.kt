// Stand-in for RecyclerView's StableIdStorage (recyclerview is an AAR, not served here).
package androidx.recyclerview.widget

/** Maps the stable ids of a ConcatAdapter's child adapters to global ids. */
interface StableIdStorage {
    interface StableIdLookup {
        fun localToGlobal(localId: Long): Long
    }
}
