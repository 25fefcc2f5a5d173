package net.sydalor.android.queries

import androidx.sqlite.SQLiteConnection
import java.util.Date

/**
 * Queries of the errors table against the date [date], run on a connection: [kind] 0 counts the
 * errors at or after it, 1 drops the errors before it.
 */
class DateQueryLambda(val kind: Int, val date: Date) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? = when (kind) {
        0 -> connection.prepare("SELECT COUNT(*) FROM errors WHERE timeStamp >= ?").use { stmt ->
            stmt.bindLong(1, date.time)
            if (stmt.step()) stmt.getLong(0).toInt() else 0
        }
        1 -> connection.prepare("DELETE FROM errors WHERE timeStamp < ?").use { stmt ->
            stmt.bindLong(1, date.time)
            stmt.step()
            Unit
        }
        else -> throw IllegalStateException("No date query of kind $kind")
    }
}
