package net.sydalor.android.sqlite

import android.database.sqlite.SQLiteDatabase

/** Keeps the database that its open helper currently has open, or null when none is. */
class DatabaseCallback {
    @Volatile
    var database: SQLiteDatabase? = null
}
