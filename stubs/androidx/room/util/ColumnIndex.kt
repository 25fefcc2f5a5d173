// Stand-in for Room's top-level getColumnIndexOrThrow (room-runtime is an AAR, not served here).
package androidx.room.util

import androidx.sqlite.SQLiteStatement

/** The index of [stmt]'s result column called [name]; see SQLiteStatementUtil.getColumnIndexOrThrow. */
fun getColumnIndexOrThrow(stmt: SQLiteStatement, name: String): Int =
    SQLiteStatementUtil.getColumnIndexOrThrow(stmt, name)
