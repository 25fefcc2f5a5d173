// Stand-in for Room's InvalidationTracker (room-runtime is an AAR, not served here).
package androidx.room

/**
 * Tracks the tables that [database] changes. Here the tracking lives on the database's open
 * connection, so once the auto-closer closes the database it starts again on the next open.
 */
class InvalidationTracker(private val database: RoomDatabase) {
    /** Told by the auto-closer that the database was closed: the tracked connection is gone. */
    fun onAutoCloseCallback() {
        database.onClosed()
    }
}
