/*
 * Matches or pairs values against a fixed user/session, chosen by index. Indexes 0 and 2 test
 * whether a pair's first element equals the user id. Index 1 wraps a list into a pair with the
 * user/session.
 */
package net.sydalor.android.dispatch6

import com.welredor.android.event.UserIdAndSessionId

class UserIdMatcher(
    @JvmField val userIdAndSessionId: UserIdAndSessionId,
    @JvmField val index: Int
) : Function1<Any?, Any?> {
    override operator fun invoke(arg: Any?): Any? {
        val matches: Boolean
        when (index) {
            0 -> {
                val pair = arg as Pair<*, *>
                matches = pair.first == userIdAndSessionId.userId
            }
            1 -> {
                val list = arg as List<*>
                // This branch returns early because it yields a Pair, not the Boolean that the
                // other branches set.
                return Pair(userIdAndSessionId, list)
            }
            else -> {
                val pair = arg as Pair<*, *>
                matches = (pair.component1() as String?) == userIdAndSessionId.userId
            }
        }
        return matches
    }
}
