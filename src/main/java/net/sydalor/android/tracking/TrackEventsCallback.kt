package net.sydalor.android.tracking

import com.welredor.android.event.db.model.EventEntity
import net.sydalor.android.engine.EngineStateAction

/**
 * Callbacks of the events request; [kind] 1 releases the ids of [events] from [publishingEvents]
 * once the request ends, whatever its outcome, so the events may be published again, and counts
 * the batch's size (the first commit's body of this lambda, EngineStateAction's last kind).
 */
class TrackEventsCallback(
    private val publishingEvents: MutableSet<Any?>,
    private val publisher: Any?,
    private val kind: Int,
    private val events: List<EventEntity>,
) : (Any?, Any?) -> Any? {
    override fun invoke(result: Any?, error: Any?): Any? = when (kind) {
        1 -> EngineStateAction(publishingEvents, publisher, 1, events).invoke(result, error)
        else -> throw IllegalStateException("No callback of kind $kind")
    }
}
