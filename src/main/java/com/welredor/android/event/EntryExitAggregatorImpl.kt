package com.welredor.android.event

import com.welredor.android.event.db.model.EventEntity
import net.sydalor.android.event.EntryExitAggregations

/**
 * Aggregates segment entry and exit events (when the config enables it): each segment ends up in
 * the entries or the exits of an aggregation, as its latest event says.
 */
object EntryExitAggregatorImpl {
    /** [aggregations] with [event] added: a SegmentEntry or SegmentExit moves its segment_number; other events leave them as they are. */
    internal fun addEventToAggregations(event: EventEntity, aggregations: EntryExitAggregations): EntryExitAggregations {
        val segment = SegmentEventProcessorImpl.segmentTransition(event, event.name == "SegmentEntry")?.first
        when {
            segment == null -> Unit
            event.name == "SegmentEntry" -> {
                aggregations.segmentExit.remove(segment)
                aggregations.segmentEntry.add(segment)
            }
            event.name == "SegmentExit" -> {
                aggregations.segmentEntry.remove(segment)
                aggregations.segmentExit.add(segment)
            }
        }
        return aggregations
    }
}
