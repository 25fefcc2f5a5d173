// Stand-in for Google's datatransport event stores (datatransport is not served here).
package com.google.android.datatransport.runtime.scheduling.persistence

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.time.Clock
import net.sydalor.android.storage.StorageFunction

/** Keeps the events waiting to be uploaded. */
interface EventStore {
    /** The backends that have events waiting. */
    fun loadActiveContexts(): Iterable<TransportContext>

    /** Drops the events too old to send; the count dropped. */
    fun cleanUp(): Int

    /** Marks [events] as sent. */
    fun recordSuccess(events: Iterable<PersistedEvent>)
}

/** Keeps the client's health metrics (events dropped, last upload). */
interface ClientHealthMetricsStore {
    fun loadClientMetrics(): Map<String, Long>

    fun resetClientMetrics()

    /** Adds [eventsDroppedCount] events of [logSource] dropped for [reason]. */
    fun recordLogEventDropped(eventsDroppedCount: Long, reason: LogEventDropped.Reason, logSource: String)
}

/** The SQLite event store; [c] is the clock that stamps its uploads, [e] its configuration. */
class SQLiteEventStore(@JvmField val c: Clock, @JvmField val e: Any) {
    /** Up to [limit] stored events of [context]'s backend and priority, oldest first. */
    fun e(database: SQLiteDatabase, context: TransportContext, limit: Int): MutableList<PersistedEvent> {
        val events = ArrayList<PersistedEvent>()
        val cursor = database.query(
            "events", arrayOf("_id", "transport_name"), "backend_name = ? AND priority = ?",
            arrayOf(context.backendName, context.priority.ordinal.toString()), null, null, "_id", limit.toString(),
        )
        g(cursor, StorageFunction<Cursor, Unit> {
            while (it.moveToNext()) events += PersistedEvent.create(it.getLong(0), context, EventInternal(it.getString(1), emptyMap()))
        })
        return events
    }

    companion object {
        /** The encoding of the stored payloads. */
        @JvmField
        val g: Encoding = Encoding("proto")

        /** Runs [function] on [cursor], then closes it. */
        @JvmStatic
        fun <T> g(cursor: Cursor, function: StorageFunction<in Cursor, T>): T =
            try {
                function.apply(cursor)
            } finally {
                cursor.close()
            }
    }
}
