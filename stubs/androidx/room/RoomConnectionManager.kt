// Stand-in for Room's RoomConnectionManager (room-runtime is an AAR, not served here).
package androidx.room

import androidx.sqlite.db.SupportSQLiteDatabase

/** Keeps the database that its open helper opened, [h]. */
class RoomConnectionManager {
    @JvmField
    var h: SupportSQLiteDatabase? = null
}
