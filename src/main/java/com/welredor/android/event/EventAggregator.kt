package com.welredor.android.event

import com.welredor.android.event.db.model.EventEntity
import io.reactivex.Observable

/** Gathers the tracked events for the state-sync engine. */
interface EventAggregator {
    /** The events not yet processed, each time they change. */
    val events: Observable<List<EventEntity>>
}
