// Stand-in for androidx.sqlite's database and statement interfaces (androidx.sqlite is an AAR, not served here).
package androidx.sqlite.db

import android.content.ContentValues
import java.util.Locale

/** A database opened through a SupportSQLiteOpenHelper. */
interface SupportSQLiteDatabase {
    /** Runs one statement that returns no data, binding [bindArgs] to its placeholders in order. */
    fun execSQL(sql: String, bindArgs: Array<out Any?>)

    fun compileStatement(sql: String): SupportSQLiteStatement

    /** Sets the locale of the database's text collation. */
    fun setLocale(locale: Locale)

    /** Deletes the rows of [table] that [whereClause] selects (all rows when null); returns how many. */
    fun delete(table: String, whereClause: String?, whereArgs: Array<out Any?>?): Int

    /** Turns the database's foreign key constraint checks on or off. */
    fun setForeignKeyConstraintsEnabled(enabled: Boolean)

    /** Inserts [values] as a row of [table], resolving a conflict by [conflictAlgorithm]; returns its row id or -1. */
    fun insert(table: String, conflictAlgorithm: Int, values: ContentValues): Long
}

/** The placeholders of a compiled statement; indices start at 1. */
interface SupportSQLiteProgram {
    fun bindNull(index: Int)

    fun bindLong(index: Int, value: Long)

    fun bindDouble(index: Int, value: Double)

    fun bindString(index: Int, value: String)

    fun bindBlob(index: Int, value: ByteArray)
}

/** A compiled statement of a SupportSQLiteDatabase. */
interface SupportSQLiteStatement : SupportSQLiteProgram {
    fun execute()

    fun executeUpdateDelete(): Int

    fun executeInsert(): Long

    fun simpleQueryForLong(): Long

    fun simpleQueryForString(): String?
}
