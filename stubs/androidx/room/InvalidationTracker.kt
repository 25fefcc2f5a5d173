// Stand-in for Room's InvalidationTracker (room-runtime is an AAR, not served here).
package androidx.room

import java.util.concurrent.CopyOnWriteArrayList

/** Tells its observers which tables (by id) were changed. */
class InvalidationTracker {
    private val observers = CopyOnWriteArrayList<(Set<Int>) -> Unit>()

    fun addObserver(observer: (Set<Int>) -> Unit) {
        observers.add(observer)
    }

    /** Hands [tableIds], the invalidated tables, to every observer. */
    fun notifyInvalidatedObservers(tableIds: Set<Int>) {
        observers.forEach { it(tableIds) }
    }
}
