// Stand-in for Google's datatransport event stores (datatransport is not served here).
package com.google.android.datatransport.runtime.scheduling.persistence

import com.google.android.datatransport.Encoding
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.time.Clock

/** Keeps the events waiting to be uploaded. */
interface EventStore {
    /** The backends that have events waiting. */
    fun loadActiveContexts(): Iterable<TransportContext>

    /** Drops the events too old to send; the count dropped. */
    fun cleanUp(): Int
}

/** Keeps the client's health metrics (events dropped, last upload). */
interface ClientHealthMetricsStore {
    fun loadClientMetrics(): Map<String, Long>

    fun resetClientMetrics()
}

/** The SQLite event store; [c] is the clock that stamps its uploads. */
class SQLiteEventStore(@JvmField val c: Clock) {
    companion object {
        /** The encoding of the stored payloads. */
        @JvmField
        val g: Encoding = Encoding("proto")
    }
}
