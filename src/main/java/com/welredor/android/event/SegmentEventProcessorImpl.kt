package com.welredor.android.event

import com.welredor.android.event.db.model.EventEntity

/** Turns the query engine's segment changes into segment entry and exit events. */
class SegmentEventProcessorImpl {
    companion object {
        /**
         * The transition that a segment entry or exit [event] records: its segment number and
         * whether the segment was [entered]; null when the event names no segment.
         */
        fun a(event: EventEntity, entered: Boolean): Pair<Int, Boolean>? =
            (event.properties?.get("segment_number") as? Number)?.let { it.toInt() to entered }
    }
}
