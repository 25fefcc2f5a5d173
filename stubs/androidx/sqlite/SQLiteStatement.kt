// Stand-in for androidx.sqlite's SQLiteStatement (androidx.sqlite is an AAR, not served here).
package androidx.sqlite

/**
 * A prepared statement. step() runs it and moves to the next result row, returning false when
 * there is none; the getters read columns of the current row.
 */
interface SQLiteStatement : AutoCloseable {
    // Bindings of the statement's ? placeholders, 1-based; they hold until the statement closes.
    fun bindLong(index: Int, value: Long)

    fun bindDouble(index: Int, value: Double)

    fun bindText(index: Int, value: String)

    fun bindBlob(index: Int, value: ByteArray)

    fun bindNull(index: Int)

    fun step(): Boolean

    fun getLong(index: Int): Long

    fun getText(index: Int): String

    fun getDouble(index: Int): Double

    fun isNull(index: Int): Boolean

    // Column names of the result, read by androidx.room.util.SQLiteStatementUtil.
    fun getColumnCount(): Int

    fun getColumnName(index: Int): String
}
