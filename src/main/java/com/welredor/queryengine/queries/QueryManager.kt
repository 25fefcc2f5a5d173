package com.welredor.queryengine.queries

import com.google.gson.Gson
import com.welredor.android.engine.model.Event
import org.json.JSONArray
import org.json.JSONObject
import org.mozilla.javascript.Context
import org.mozilla.javascript.Function
import org.mozilla.javascript.Scriptable

/**
 * Runs the query engine's queries: the state-sync [script] on Mozilla Rhino. Each call invokes the
 * script's function of the same name with the user's internal state and its other arguments as
 * JSON strings; the function answers a JSON object with the new internal state under "state" and,
 * for each query (segment) id, the third-party data providers it is activated for under "queries",
 * and for each of those providers, the third-party data its activations used (source to segments)
 * under "tpd".
 */
class QueryManager(script: String) {
    private val gson = Gson()
    private val scope: Scriptable = withContext { context ->
        context.initStandardObjects().also { context.evaluateString(it, script, "state-sync", 1, null) }
    }

    /** Starts the queries for [userState] in session [sessionId], over the [eventHistory] so far. */
    fun init(userState: UserState, sessionId: String, eventHistory: List<Event>): Result =
        run("init", userState, JSONObject(mapOf("sessionId" to sessionId)).toString(), gson.toJson(eventHistory))

    /** Moves [userState] to the user [userId]. */
    fun updateUser(userState: UserState, userId: String): Result =
        run("updateUser", userState, JSONObject(mapOf("userId" to userId)).toString())

    /** Gives the queries the user's data (traits) by name. */
    fun updateData(userState: UserState, data: Map<String, String>): Result =
        run("updateData", userState, JSONObject(data).toString())

    /** Applies the given parts of the environment; a null part keeps its last value. */
    fun updateEnvironment(userState: UserState, environment: PartialEnvironment): Result =
        run("updateEnvironment", userState, gson.toJson(environment))

    /** Runs the queries over new [events]. */
    fun processEvents(userState: UserState, events: List<Event>): Result =
        run("processEvents", userState, gson.toJson(events))

    /** Gives the queries the state kept outside the engine, by name. */
    fun updateExternalState(userState: UserState, externalState: Map<String, Any?>): Result =
        run("updateExternalState", userState, JSONObject(externalState).toString())

    /** Takes on [userState] as an earlier version of this script left it; answers the state it keeps. */
    fun updateScript(userState: UserState): Result = run("updateScript", userState)

    /** The segments entered and exited between the [previous] and the [current] query states. */
    fun calculateDelta(previous: QueryStates, current: QueryStates): Delta {
        val answer = JSONObject(call("calculateDelta", previous.toJson(), current.toJson()))
        return Delta(answer.optJSONArray("entered").strings(), answer.optJSONArray("exited").strings())
    }

    private fun run(name: String, userState: UserState, vararg arguments: String): Result {
        val answer = JSONObject(call(name, userState.internalStateMap.serialize(), *arguments))
        val state = answer.optJSONObject("state")?.toMap() ?: emptyMap()
        val queries = answer.optJSONObject("queries")
        val activations = queries?.keys()?.asSequence()?.associateWith { queries.optJSONArray(it).strings().toSet() }
        val tpd = answer.optJSONObject("tpd")
        val tpdActivations = tpd?.keys()?.asSequence()?.associateWith { provider ->
            tpd.getJSONObject(provider).let { sources -> sources.keys().asSequence().associateWith<String, Any?> { sources.optJSONArray(it).strings() } }
        }
        return Result(UserState(InternalStateMap(state)), QueryStates(activations ?: emptyMap(), tpdActivations ?: emptyMap()))
    }

    private fun call(name: String, vararg arguments: String): String = withContext { context ->
        val function = scope.get(name, scope) as? Function
            ?: throw IllegalStateException("The state-sync script has no function $name")
        Context.toString(function.call(context, scope, scope, arrayOf<Any>(*arguments)))
    }

    private fun <T> withContext(block: (Context) -> T): T {
        val context = Context.enter()
        return try {
            // Interpreted, so no classes are generated for the script.
            context.setInterpretedMode(true)
            block(context)
        } finally {
            Context.exit()
        }
    }

    private fun JSONArray?.strings(): List<String> =
        if (this == null) emptyList() else (0 until length()).map { getString(it) }

    private fun JSONObject.toMap(): Map<String, Any?> = keys().asSequence().associateWith { opt(it) }

    private fun QueryStates.toJson(): String = JSONObject(queries.mapValues { JSONArray(it.value.toList()) }).toString()

    /** What one run of the queries produced: the user's new state and the queries' states. */
    data class Result(val userState: UserState, val queryStates: QueryStates)

    /** The segments the user entered and exited in one run. */
    data class Delta(val entered: List<String>, val exited: List<String>)
}
