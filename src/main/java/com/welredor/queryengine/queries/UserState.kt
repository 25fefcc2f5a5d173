package com.welredor.queryengine.queries

import org.json.JSONObject

/** A user's state in the query engine: the engine's internal state. */
class UserState(val internalStateMap: InternalStateMap)

/** The query engine's internal state of one user, by key. */
class InternalStateMap(val values: Map<String, Any?>) {
    /** The state as a JSON object. */
    fun serialize(): String = JSONObject(values).toString()
}
