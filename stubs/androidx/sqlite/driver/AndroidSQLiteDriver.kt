// Stand-in for androidx.sqlite's Android driver (sqlite-framework is an AAR, not served here).
package androidx.sqlite.driver

import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/** Opens connections over the platform's android.database.sqlite.SQLiteDatabase. */
class AndroidSQLiteDriver {
    /** Opens (creating when missing) the database file; ":memory:" opens an in-memory database. */
    fun open(fileName: String): SQLiteConnection {
        val database = if (fileName == ":memory:") {
            SQLiteDatabase.create(null)
        } else {
            SQLiteDatabase.openOrCreateDatabase(fileName, null)
        }
        return AndroidSQLiteConnection(database)
    }
}

private class AndroidSQLiteConnection(private val database: SQLiteDatabase) : SQLiteConnection {
    override fun prepare(sql: String): SQLiteStatement {
        check(database.isOpen) { "connection is closed" }
        return when (DatabaseUtils.getSqlStatementType(sql)) {
            DatabaseUtils.STATEMENT_SELECT, DatabaseUtils.STATEMENT_PRAGMA -> QueryStatement(database, sql)
            else -> ExecStatement(database, sql)
        }
    }

    override fun close() {
        database.close()
    }
}

/** The values bound to a statement's placeholders, by 1-based index. */
private abstract class BindingStatement : SQLiteStatement {
    protected val bindings = sortedMapOf<Int, Any?>()

    override fun bindLong(index: Int, value: Long) { bindings[index] = value }

    override fun bindDouble(index: Int, value: Double) { bindings[index] = value }

    override fun bindText(index: Int, value: String) { bindings[index] = value }

    override fun bindBlob(index: Int, value: ByteArray) { bindings[index] = value }

    override fun bindNull(index: Int) { bindings[index] = null }

    protected fun args(): Array<Any?> {
        val count = bindings.keys.maxOrNull() ?: 0
        return Array(count) { bindings[it + 1] }
    }
}

/** A statement that yields rows: the query runs on the first step and the cursor walks its rows. */
private class QueryStatement(private val database: SQLiteDatabase, private val sql: String) : BindingStatement() {
    private var cursor: Cursor? = null

    // The platform's rawQuery binds its arguments as text.
    private fun cursor(): Cursor =
        cursor ?: database.rawQuery(sql, args().map { it?.toString() }.toTypedArray()).also { cursor = it }

    override fun step(): Boolean = cursor().moveToNext()

    private fun row(): Cursor {
        val c = cursor()
        check(c.position >= 0 && !c.isAfterLast) { "no current row; call step() first" }
        return c
    }

    override fun getLong(index: Int): Long = row().getLong(index)

    override fun getText(index: Int): String = row().getString(index) ?: ""

    override fun getDouble(index: Int): Double = row().getDouble(index)

    override fun isNull(index: Int): Boolean = row().isNull(index)

    override fun getColumnCount(): Int = cursor().columnCount

    override fun getColumnName(index: Int): String = cursor().getColumnName(index)

    override fun close() {
        cursor?.close()
        cursor = null
    }
}

/** A statement that yields no rows (INSERT, UPDATE, DELETE, DDL...): the first step runs it. */
private class ExecStatement(private val database: SQLiteDatabase, private val sql: String) : BindingStatement() {
    private var done = false

    override fun step(): Boolean {
        if (!done) {
            database.execSQL(sql, args())
            done = true
        }
        return false
    }

    private fun noRow(): Nothing = throw IllegalStateException("statement returns no rows")

    override fun getLong(index: Int): Long = noRow()

    override fun getText(index: Int): String = noRow()

    override fun getDouble(index: Int): Double = noRow()

    override fun isNull(index: Int): Boolean = noRow()

    override fun getColumnCount(): Int = 0

    override fun getColumnName(index: Int): String = throw IndexOutOfBoundsException("no column $index")

    override fun close() {
        done = true
    }
}
