package net.sydalor.android.event

import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.event.UserIdAndSessionId

/**
 * Mode 0 reads a pair's count, 1 compares user ids, 2 reshapes the triple and any other
 * mode turns the session length into milliseconds.
 */
class SegmentPairMapper(
    @JvmField val mode: Int
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? = when (mode) {
        0 -> {
            val pair = input as Pair<*, *>
            (pair.second as Number).toInt()
        }
        1 -> {
            val triple = input as Triple<*, *, *>
            (triple.first as UserIdAndSessionId).userId == (triple.second as Pair<*, *>).first
        }
        2 -> {
            val (id, pair, pair1) = input as Triple<*, *, *>
            Triple(id as UserIdAndSessionId, (pair as Pair<*, *>).second, pair1 as Pair<*, *>?)
        }
        else -> {
            val configuration = input as SdkConfiguration
            // The Long literal keeps the product in Long; 1800 seconds gives 1,800,000 ms.
            configuration.sessionLengthInSeconds * 1000L
        }
    }
}
