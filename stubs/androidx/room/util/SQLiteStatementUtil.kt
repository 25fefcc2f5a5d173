// Stand-in for Room's statement helpers (room-runtime is an AAR, not served here).
package androidx.room.util

import androidx.sqlite.SQLiteStatement

object SQLiteStatementUtil {
    /**
     * The index of the result column called [name]; a column named with backticks (`name`) also
     * matches. Throws IllegalArgumentException when the result has no such column.
     */
    @JvmStatic
    fun getColumnIndexOrThrow(stmt: SQLiteStatement, name: String): Int {
        val count = stmt.getColumnCount()
        val names = (0 until count).map { stmt.getColumnName(it) }
        val index = names.indexOf(name).takeIf { it >= 0 } ?: names.indexOf("`$name`")
        if (index >= 0) return index
        throw IllegalArgumentException("Column '$name' does not exist. Available columns: $names")
    }
}
