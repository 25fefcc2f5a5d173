// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper callback (androidx.sqlite is an AAR, not served here).
package androidx.sqlite.db

import android.database.sqlite.SQLiteDatabase

interface SupportSQLiteOpenHelper {
    /** Schema version and the create/upgrade/open steps of one database. */
    abstract class Callback(@JvmField val version: Int) {
        abstract fun onCreate(db: SQLiteDatabase)

        abstract fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int)

        open fun onOpen(db: SQLiteDatabase) {}
    }
}
