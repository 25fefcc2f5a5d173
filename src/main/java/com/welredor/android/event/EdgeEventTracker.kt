package com.welredor.android.event

import com.welredor.android.event.db.model.EventEntity

/** Takes events that are tracked at the edge only, without being stored for publishing. */
interface EdgeEventTracker {
    fun trackEdgeOnlyEvents(events: List<EventEntity>)
}
