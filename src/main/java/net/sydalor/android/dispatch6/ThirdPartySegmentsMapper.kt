/*
 * Turns the per-provider segment map into unpublished event rows and chains their insertion behind
 * the last segments seen for the current user. Index 1 takes a pair of user/session and a
 * checksum. It waits for the first lastSegments value whose first element matches the user id,
 * using UserIdMatcher index 0, and takes an empty list if the stream completes without one. It
 * then feeds that value to index 0, which builds the events, and passes the result with the
 * checksum to ProviderCallable 6.
 */
package net.sydalor.android.dispatch6

import com.welredor.android.event.UserIdAndSessionId
import com.welredor.android.event.db.model.EventEntity
import com.welredor.android.thirdparty.ThirdPartyDataEventProcessorImpl
import io.reactivex.SingleSource
import net.sydalor.android.provider.ProviderCallable
import net.sydalor.android.transform.ValueFactory
import java.util.Date

class ThirdPartySegmentsMapper(
    @JvmField val processor: ThirdPartyDataEventProcessorImpl,
    @JvmField val segments: Map<String, List<String>>,
    @JvmField val index: Int
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(arg: Any?): Any? {
        when (index) {
            0 -> {
                // The argument is only cast here, and the events are built from segments alone. An
                // empty segments map yields an empty list.
                arg as List<*>
                // One "ThirdPartySegments" event per data provider
                val events = ArrayList<EventEntity>(segments.size)
                for (entry in segments.entries) {
                    // The time is read once per entry, so events in one batch can carry slightly
                    // different timestamps.
                    val time = Date(System.currentTimeMillis())
                    val properties = mapOf(
                        "data_provider" to entry.key,
                        "segments" to entry.value,
                        "client" to processor.clientContextProvider.clientInfo()
                    )
                    events.add(
                        EventEntity(
                            0L,
                            null,
                            "ThirdPartySegments",
                            time,
                            null,
                            null,
                            emptyList(),
                            properties,
                            "UNPUBLISHED"
                        )
                    )
                }
                return events
            }
            else -> {
                val pair = arg as Pair<*, *>
                val userIdAndSessionId = pair.component1() as UserIdAndSessionId
                // The checksum may be null and is passed on unchanged to the insert step.
                val checksum = pair.component2() as Int?
                val userIdMatcher = UserIdMatcher(userIdAndSessionId, 0)
                val segmentsSelector = ValueFactory(20)
                // EventProcessorCallback index 0 pushes these pairs, and the filter keeps only
                // pairs stored for this user.
                val single = processor.lastSegments
                    .filter { userIdMatcher(it) as Boolean }
                    .map { segmentsSelector(it) }
                    .first(emptyList<Any?>())
                val eventsMapper = ThirdPartySegmentsMapper(processor, segments, 0)
                val mappedSingle = single.map { eventsMapper(it) }
                val inserter = ProviderCallable(6, processor, checksum)
                return mappedSingle.flatMap { inserter(it) as SingleSource<Any?> }
            }
        }
    }
}
