package net.sydalor.android.sqlite

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * A platform open helper for the database at [name] (a plain name, an absolute path such as one
 * in the no-backup directory, or null for an in-memory database). The schema steps come from
 * [callback]. With [allowDataLossOnRecovery], a database file that cannot be opened is deleted
 * and made anew.
 */
class BackupAwareSqliteHelper(
    private val context: Context,
    name: String?,
    dbRef: DatabaseCallback,
    private val callback: SupportSQLiteOpenHelper.Callback,
    private val allowDataLossOnRecovery: Boolean,
) : SQLiteOpenHelper(context, name, null, callback.version) {

    override fun onCreate(db: SQLiteDatabase) {
        callback.onCreate(db)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        callback.onUpgrade(db, oldVersion, newVersion)
    }

    override fun onOpen(db: SQLiteDatabase) {
        callback.onOpen(db)
    }

    override fun getWritableDatabase(): SQLiteDatabase = try {
        super.getWritableDatabase()
    } catch (e: SQLiteException) {
        val name = databaseName
        if (!allowDataLossOnRecovery || name == null) throw e
        context.deleteDatabase(name)
        super.getWritableDatabase()
    }
}
