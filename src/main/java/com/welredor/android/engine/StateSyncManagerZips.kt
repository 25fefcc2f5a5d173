package com.welredor.android.engine

import arrow.core.Tuple10
import arrow.core.Tuple4
import arrow.core.Tuple6
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.event.UserIdAndSessionId
import com.welredor.android.event.db.model.EventEntity
import com.welredor.queryengine.queries.QueryStates
import io.reactivex.functions.Function4
import io.reactivex.functions.Function6

/**
 * The engine start's zip: the script, the user's query states, events, ids and segment state, the
 * third-party data, the lookalike data, the connectivity flag and the events cache size, with the
 * [input] user and session, in the order EngineInitFunction reads them.
 */
@Suppress("UNCHECKED_CAST")
class `StateSyncManager$initializeEngine$lambda$41$lambda$39$lambda$35$$inlined$zip$1`(
    private val input: UserIdAndSessionId,
) : Function6<Any, Any, Any, Any, Any, Any, Tuple10<String, UserIdAndSessionId, QueryStates, List<EventEntity>, List<String>, Map<String, List<String>>, LookalikeData, Pair<String?, Set<String>>, Boolean, Int>> {
    override fun apply(script: Any, user: Any, thirdPartyData: Any, lookalikeData: Any, connected: Any, cacheSize: Any) =
        (user as Tuple4<QueryStates, List<EventEntity>, List<String>, Pair<String?, Set<String>>>).let { (queryStates, events, ids, segmentState) ->
            Tuple10(
                script as String, input, queryStates, events, ids, thirdPartyData as Map<String, List<String>>,
                lookalikeData as LookalikeData, segmentState, connected as Boolean, cacheSize as Int,
            )
        }
}

/**
 * The script change's zip: the new [javascript] with the user and session and their events, the
 * third-party data, the lookalike data and the connectivity flag, as StateSyncTrackingLambda 0 takes them.
 */
class `StateSyncManager$handleScriptChanges$lambda$66$$inlined$zip$1`(
    private val javascript: String,
) : Function4<Any, Any, Any, Any, Tuple6<String, Any?, Any?, Any, Any, Any>> {
    override fun apply(userEvents: Any, thirdPartyData: Any, lookalikeData: Any, connected: Any) =
        (userEvents as Pair<*, *>).let { (user, events) -> Tuple6(javascript, user, events, thirdPartyData, lookalikeData, connected) }
}
