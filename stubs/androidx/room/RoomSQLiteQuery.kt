// Stand-in for Room's RoomSQLiteQuery (room-runtime is an AAR, not served here).
package androidx.room

import androidx.sqlite.SQLiteStatement

/** A query's SQL with the values of its ? placeholders, in order. */
class RoomSQLiteQuery(val sql: String, private val args: List<Any?>) {
    /** Binds each value to its 1-based placeholder of [statement]. */
    fun bindTo(statement: SQLiteStatement) {
        args.forEachIndexed { i, arg ->
            val index = i + 1
            when (arg) {
                null -> statement.bindNull(index)
                is Long -> statement.bindLong(index, arg)
                is Int -> statement.bindLong(index, arg.toLong())
                is Double -> statement.bindDouble(index, arg)
                is ByteArray -> statement.bindBlob(index, arg)
                else -> statement.bindText(index, arg.toString())
            }
        }
    }
}
