package com.welredor.queryengine.queries

import com.welredor.android.event.db.model.EventEntity

/** Runs the query engine's queries. */
interface QueryManager {
    /** Starts the queries for [userState] in session [sessionId], over the [eventHistory] so far. */
    /** Applies [environment] to the queries of [userState]. */
    fun updateEnvironment(userState: UserState, environment: PartialEnvironment)

    fun init(userState: UserState, sessionId: String, eventHistory: List<EventEntity>): Result

    /** What one run of the queries produced. */
    data class Result(val queryStates: QueryStates)
}
