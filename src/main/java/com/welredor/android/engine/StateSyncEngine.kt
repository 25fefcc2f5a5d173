package com.welredor.android.engine

import com.welredor.android.engine.model.Event
import com.welredor.android.engine.model.LookalikeData
import com.welredor.queryengine.queries.QueryStates

/** The state-sync engine that runs the SDK's queries. */
interface StateSyncEngine : EngineScheduler {
    /** Loads the state-sync [script]. */
    fun create(script: String)

    /** The event history the queries start over. */
    fun setEventsCache(events: List<Event>)

    /** The query states kept from an earlier run. */
    fun updateInternalState(queryStates: QueryStates)

    /**
     * Starts the queries for the user in the session, with its external data (by name, of which
     * [segments] names the ones that apply) and lookalike data; [isNewUser] drops the kept state.
     */
    fun start(
        userId: String,
        sessionId: String,
        externalData: Map<out String?, Any?>,
        segments: MutableSet<String?>,
        lookalikeData: LookalikeData,
        isNewUser: Boolean,
    )
}
