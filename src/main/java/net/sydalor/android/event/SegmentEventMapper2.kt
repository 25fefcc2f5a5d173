/*
 * Builds unpublished segment EventEntity objects from (name, segment number) pairs. Mode 0 maps a
 * Sequence lazily, so each mode 1 call happens only as the sequence is consumed.
 */
package net.sydalor.android.event

import com.welredor.android.event.SegmentEventProcessorImpl
import com.welredor.android.event.db.model.EventEntity
import java.util.Date

/** Mode 0 maps a sequence of pairs through mode 1, which builds one segment event. */
class SegmentEventMapper2(
    @JvmField val processor: SegmentEventProcessorImpl,
    @JvmField val segments: ArrayList<Number>,
    @JvmField val time: Date,
    @JvmField val mode: Int
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (mode) {
        0 -> {
            val eventEntities = input as Sequence<Any?>
            eventEntities.map(SegmentEventMapper2(processor, segments, time, 1))
        }
        else -> {
            val (name, segmentNumber) = input as Pair<String, Number>
            val clientContextProvider = processor.clientContextProvider
            val viewId = clientContextProvider.viewId()
            // userId and sessionId are left null here, and publishing mode 1 in
            // EventPublishFunction throws on either, so both must be set before publishing.
            // Segment numbers become integer strings, so 2.7 is stored as "2".
            EventEntity(
                userId = null,
                name = name,
                time = time,
                sessionId = null,
                visitId = viewId,
                segments = segments.toList().map { it.toInt().toString() },
                properties = mapOf(
                    "segment_number" to segmentNumber.toInt(),
                    "client" to clientContextProvider.clientInfo()
                ),
                welredorId = "UNPUBLISHED"
            )
        }
    }
}
