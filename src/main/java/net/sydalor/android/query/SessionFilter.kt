package net.sydalor.android.query

import com.welredor.android.event.UserIdAndSessionId

/** Tests whether a value belongs to the user session [id]; kind selects the value's shape. */
class SessionFilter(val id: UserIdAndSessionId, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        // A pair of the session and what was produced for it.
        2 -> (value as Pair<*, *>).first == id
        else -> throw IllegalArgumentException("Unknown filter kind $kind")
    }
}
