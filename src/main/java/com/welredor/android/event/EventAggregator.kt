package com.welredor.android.event

import com.welredor.android.event.db.model.EventEntity
import io.reactivex.Observable

/** Gathers the tracked events for the state-sync engine. */
interface EventAggregator {
    /** The events not yet processed, each time they change. */
    val events: Observable<List<EventEntity>>

    /** Keeps [event], an open view's event, with the events: over its earlier row when it has one (an id); the event as kept. */
    fun aggregate(event: EventEntity): EventEntity
}
