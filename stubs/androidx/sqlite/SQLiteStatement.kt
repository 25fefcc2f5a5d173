// Stand-in for androidx.sqlite's SQLiteStatement (androidx.sqlite is an AAR, not served here).
package androidx.sqlite

/**
 * A prepared statement. step() runs it and moves to the next result row, returning false when
 * there is none; the getters read columns of the current row.
 */
interface SQLiteStatement : AutoCloseable {
    fun step(): Boolean

    fun getLong(index: Int): Long

    fun getText(index: Int): String

    fun isNull(index: Int): Boolean

    // Column names of the result, read by androidx.room.util.SQLiteStatementUtil.
    fun getColumnCount(): Int

    fun getColumnName(index: Int): String
}
