package net.sydalor.android.tracking

import com.welredor.android.event.db.model.EventEntity

/**
 * Callbacks of the events request; [kind] 1 releases the ids of [events] from [publishingEvents]
 * once the request ends, whatever its outcome, so the events may be published again.
 */
class TrackEventsCallback(
    private val publishingEvents: MutableSet<Any?>,
    private val publisher: Any?,
    private val kind: Int,
    private val events: List<EventEntity>,
) : (Any?, Any?) -> Any? {
    override fun invoke(result: Any?, error: Any?): Any? = when (kind) {
        1 -> {
            synchronized(publishingEvents) { publishingEvents.removeAll(events.map { it.id }.toSet()) }
            Unit
        }
        else -> throw IllegalStateException("No callback of kind $kind")
    }
}
