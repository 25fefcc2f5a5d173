/*
 * Starts a StateSyncEngine from values gathered beforehand. It loads the script, converts the
 * stored EventEntity rows to Event objects for the events cache and applies the saved query
 * states. It then calls start with the user, the session, traits, the segment set, lookalike data
 * and the manager's isOtherUser answer. All of this work happens in invoke, not at construction.
 */
package net.sydalor.android.sync

import com.welredor.android.engine.StateSyncEngine
import com.welredor.android.engine.StateSyncManager
import com.welredor.android.engine.model.Event
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.event.UserIdAndSessionId
import com.welredor.android.event.db.model.EventEntity
import com.welredor.android.event.db.model.mapToEvent
import com.welredor.queryengine.queries.QueryStates
import net.sydalor.android.collections.CollectionUtils

class EngineStartAction(
    val engine: StateSyncEngine,
    val script: String?,
    val events: List<EventEntity>,
    val queryState: QueryStates,
    val userIdAndSessionId: UserIdAndSessionId,
    val traits: MutableMap<String?, String?>?,
    val segmentPair: Pair<String?, Set<String>>,
    val lookalikeData: LookalikeData?,
    val manager: StateSyncManager,
) : Function0<Any> {
    /**
     * Invokes the function.
     */
    override fun invoke(): Any {
        // A null script throws NullPointerException here, before the engine gets any events or
        // state.
        engine.create(script!!)
        val list = ArrayList<Event>(
            CollectionUtils.collectionSizeOrDefault(
                events as Iterable<EventEntity>,
                10
            )
        )
        for (eventEntity: EventEntity in events) {
            list.add(mapToEvent(eventEntity))
        }
        engine.setEventsCache(list)
        engine.updateInternalState(queryState)
        // A null traits or lookalikeData throws here, after the cache and query state are already
        // set. Only the second element of segmentPair is passed on.
        engine.start(
            userIdAndSessionId.userId,
            userIdAndSessionId.sessionId,
            traits!!,
            segmentPair.second as MutableSet<String?>,
            lookalikeData!!,
            manager.isOtherUser(userIdAndSessionId.userId)
        )
        return Unit
    }
}
