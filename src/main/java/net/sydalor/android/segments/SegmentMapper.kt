package net.sydalor.android.segments

import com.welredor.android.event.UserIdAndSessionId

/** Maps what the query engine produced for the session [id] along with [states]; kind selects the mapping. */
class SegmentMapper(val kind: Int, val states: List<*>, val id: UserIdAndSessionId) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        // The segments queried for the session, paired with the states they were queried with.
        6 -> Pair(states, (value as Pair<*, *>).second as List<*>)
        else -> throw IllegalArgumentException("Unknown mapping kind $kind")
    }
}
