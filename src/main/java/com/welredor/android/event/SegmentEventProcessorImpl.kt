package com.welredor.android.event

import com.welredor.android.context.ClientContextProvider
import com.welredor.android.event.db.EventDao
import com.welredor.android.event.db.model.EventEntity
import com.welredor.android.logging.Logger
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/** Turns segment transitions into entry and exit events, and keeps the segments the user is in. */
class SegmentEventProcessorImpl(
    val logger: Logger,
    val eventDao: EventDao,
    val edgeEventTracker: EdgeEventTracker,
    @JvmField val clientContextProvider: ClientContextProvider,
) : SegmentEventProcessor {
    /** The segments the user was in after the last processed transitions, in ascending order. */
    @Volatile
    var segments: List<Int> = emptyList()
        private set

    private val segmentState = BehaviorSubject.createDefault<Pair<String?, Set<String>>>(null to LinkedHashSet())

    override fun segmentStateObservable(): Observable<Pair<String?, Set<String>>> = segmentState

    /**
     * Applies [events] of [userId] to [segments]: a SegmentEntry adds its segment_number, a
     * SegmentExit removes it.
     */
    override fun processEvents(userId: String, events: Sequence<EventEntity>) {
        val current = segments.toMutableSet()
        for (event in events) {
            val segment = (event.properties?.get("segment_number") as? Number)?.toInt() ?: continue
            when (event.name) {
                "SegmentEntry" -> current.add(segment)
                "SegmentExit" -> current.remove(segment)
            }
        }
        segments = current.sorted()
        segmentState.onNext(userId to segments.mapTo(LinkedHashSet()) { it.toString() })
        logger.v { "Segments of $userId after transitions: $segments" }
    }

    companion object {
        /**
         * The transition that a segment entry or exit [event] records: its segment number and
         * whether the segment was [entered]; null when the event names no segment.
         */
        fun segmentTransition(event: EventEntity, entered: Boolean): Pair<Int, Boolean>? =
            (event.properties?.get("segment_number") as? Number)?.let { it.toInt() to entered }
    }
}
