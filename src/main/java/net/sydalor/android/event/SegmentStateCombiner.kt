/*
 * Casts four inputs and regroups them into a Triple of the user and session id, the
 * user-id-to-query-states pair, and a maxEvents-to-publishing-state pair; an input of the wrong
 * type throws ClassCastException.
 */
package net.sydalor.android.event

import com.welredor.android.event.TransitionEventPublishingState
import com.welredor.android.event.UserIdAndSessionId

class SegmentStateCombiner : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val userIdToQueryStates = p1 as Pair<*, *>
        val userIdAndSessionId = p2 as UserIdAndSessionId
        val maxEvents = p3 as Int
        val publishingState = p4 as TransitionEventPublishingState
        return Triple(userIdAndSessionId, userIdToQueryStates, maxEvents.to(publishingState))
    }
}
