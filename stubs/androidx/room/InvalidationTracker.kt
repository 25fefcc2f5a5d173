// Stand-in for Room's InvalidationTracker (room-runtime is an AAR, not served here).
package androidx.room

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tracks the tables that [database] changes and tells its observers which tables (by id) were
 * changed. Here the tracking lives on the database's open connection, so once the auto-closer
 * closes the database it starts again on the next open.
 */
class InvalidationTracker(private val database: RoomDatabase) {
    private val observers = CopyOnWriteArrayList<(Set<Int>) -> Unit>()

    /** Told by the auto-closer that the database was closed: the tracked connection is gone. */
    fun onAutoCloseCallback() {
        database.onClosed()
    }

    fun addObserver(observer: (Set<Int>) -> Unit) {
        observers.add(observer)
    }

    /** Hands [tableIds], the invalidated tables, to every observer. */
    fun notifyInvalidatedObservers(tableIds: Set<Int>) {
        observers.forEach { it(tableIds) }
    }
}
