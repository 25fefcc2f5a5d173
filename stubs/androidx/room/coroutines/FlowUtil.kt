// Stand-in for Room's coroutine flow helper (room-runtime is an AAR, not served here).
package androidx.room.coroutines

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onSubscription

object FlowUtil {
    /**
     * Emits [block]'s result now, then again each time a write changes one of [tableNames]. The
     * writes are watched from before the first query, so one made while it runs is not missed.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <R> createFlow(
        db: RoomDatabase,
        inTransaction: Boolean,
        tableNames: Array<String>,
        block: (SQLiteConnection) -> Any?,
    ): Flow<R> = db.invalidatedTables
        .onSubscription { emit(tableNames.toSet()) }
        .filter { tables -> tableNames.any { it in tables } }
        .map { db.useConnection(inTransaction) { block(it) } as R }
}
