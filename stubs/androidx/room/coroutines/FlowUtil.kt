// Stand-in for Room's coroutine flow helper (room-runtime is an AAR, not served here).
package androidx.room.coroutines

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object FlowUtil {
    /** Emits [block]'s result now, then again each time a write changes one of [tableNames]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <R> createFlow(
        db: RoomDatabase,
        inTransaction: Boolean,
        tableNames: Array<String>,
        block: (SQLiteConnection) -> Any?,
    ): Flow<R> = flow {
        emit(db.useConnection(inTransaction) { block(it) } as R)
        db.invalidatedTables.collect { tables ->
            if (tableNames.any { it in tables }) emit(db.useConnection(inTransaction) { block(it) } as R)
        }
    }
}
