package com.welredor.android.event.db

import com.welredor.android.event.db.model.EventEntity

/** Stores tracked events. */
interface EventDao {
    /** Inserts [events], keeping at most [eventLimit] stored events, and returns their row ids. */
    fun insertEvents(eventLimit: Int?, vararg events: EventEntity): List<Long>
}
