package com.welredor.android.event

import com.welredor.android.event.db.model.EventEntity
import io.reactivex.Observable

/** Turns segment transitions into entry and exit events, and keeps the segments the user is in. */
interface SegmentEventProcessor {
    /** Applies the segment entry and exit [events] of [userId]. */
    fun processEvents(userId: String, events: Sequence<EventEntity>)

    /** The user of the last processed transitions (null before any) with the segments they are in; the latest first. */
    fun segmentStateObservable(): Observable<Pair<String?, Set<String>>>
}
