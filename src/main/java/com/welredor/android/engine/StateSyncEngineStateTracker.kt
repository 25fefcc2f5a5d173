package com.welredor.android.engine

import com.welredor.android.engine.model.Event
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.event.EdgeEventTracker
import com.welredor.android.event.UserIdAndSessionId
import com.welredor.android.event.db.model.EventEntity
import com.welredor.android.event.db.model.mapToEvent
import com.welredor.android.rhinoengine.NativeStateSyncEngine
import com.welredor.queryengine.queries.QueryManager
import com.welredor.queryengine.queries.QueryStates

/** Runs the state-sync [engine] and keeps the data it last ran with. */
class StateSyncEngineStateTracker(@JvmField val engine: NativeStateSyncEngine) : EngineEventTracker, EdgeEventTracker {

    /** The user, the segment ids by provider, the lookalike data and the tracked segments. */
    data class Data(
        val userId: String,
        val segments: Map<String, List<String>>,
        val lookalikeData: LookalikeData,
        val trackedSegments: Set<Int>,
    )

    /** The latest data; null until the first update. */
    @Volatile
    var data: Data? = null
        private set

    /** The external state that the state API last gave; null until the first one. */
    @Volatile
    var externalState: String? = null
        private set

    fun updateExternalState(state: String) {
        externalState = state
    }

    fun updateData(
        userId: String,
        segments: Map<String, List<String>>,
        lookalikeData: LookalikeData,
        trackedSegments: Set<Int>,
    ) {
        data = Data(userId, segments, lookalikeData, trackedSegments)
    }

    /**
     * Starts the engine on [script] over the [events] so far, for the user and session, with the
     * third-party segments by provider and the lookalike data; [isNewUser] drops the kept state.
     */
    fun initialize(
        script: String,
        events: List<Event>,
        userIdAndSessionId: UserIdAndSessionId,
        segments: Map<String, List<String>>,
        lookalikeData: LookalikeData,
        isNewUser: Boolean,
    ) {
        engine.create(script)
        engine.setEventsCache(events)
        engine.start(
            userIdAndSessionId.userId,
            userIdAndSessionId.sessionId,
            segments,
            segments.keys.toMutableSet<String?>(),
            lookalikeData,
            isNewUser,
        )
        keep(userIdAndSessionId.userId, segments, lookalikeData)
    }

    /** Moves the engine to another user, with that user's third-party segments and lookalike data. */
    fun updateUser(userIdAndSessionId: UserIdAndSessionId, segments: Map<String, List<String>>, lookalikeData: LookalikeData) {
        engine.updateUser(userIdAndSessionId.userId, userIdAndSessionId.sessionId, segments.keys)
        engine.updateEnvironment(segments, segments.keys, lookalikeData)
        keep(userIdAndSessionId.userId, segments, lookalikeData)
    }

    /**
     * Runs the engine's queries over the new [events] once the engine has started; until then they
     * wait in the store, whose events the engine's start takes as its history.
     */
    override fun trackEvents(events: List<Event>) {
        if (data != null) engine.processEvents(events)
    }

    /** Segment transitions that are not stored for publishing reach the engine only, as the stored events do. */
    override fun trackEdgeOnlyEvents(events: List<EventEntity>) = trackEvents(events.map { it.mapToEvent() })

    /** Moves the engine to a new session of the same user. */
    fun updateSession(userId: String, sessionId: String) {
        engine.updateSession(sessionId)
    }

    /** The segments entered and exited between the [previous] and the [current] query states. */
    fun calculateDelta(previous: QueryStates, current: QueryStates): QueryManager.Delta = engine.calculateDelta(previous, current)

    private fun keep(userId: String, segments: Map<String, List<String>>, lookalikeData: LookalikeData) =
        updateData(userId, segments, lookalikeData, data?.trackedSegments ?: emptySet())
}
