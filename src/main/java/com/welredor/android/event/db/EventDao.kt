package com.welredor.android.event.db

import com.welredor.android.event.db.model.EventEntity

/** Stores tracked events. */
interface EventDao {
    /** Inserts [events] under [sessionId] and returns their row ids. */
    fun insertEvents(sessionId: Int?, vararg events: EventEntity): List<Long>
}
