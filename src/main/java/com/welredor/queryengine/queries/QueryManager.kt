package com.welredor.queryengine.queries

/** Runs the query engine's queries. */
interface QueryManager {
    /** What one run of the queries produced. */
    data class Result(val queryStates: QueryStates)
}
