package com.welredor.android.rhinoengine

import com.google.gson.Gson
import com.welredor.android.engine.StateSyncEngine
import com.welredor.android.engine.model.Event
import com.welredor.android.engine.model.LookalikeData
import com.welredor.queryengine.queries.InternalStateMap
import com.welredor.queryengine.queries.PartialEnvironment
import com.welredor.queryengine.queries.QueryManager
import com.welredor.queryengine.queries.QueryStates
import com.welredor.queryengine.queries.UserState
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject
import net.sydalor.android.engine.EngineStateAction
import net.sydalor.android.engine.EnvironmentUpdateAction
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * The state-sync engine that runs the query engine's script on Mozilla Rhino: [callTracker] records
 * its calls when call tracking is on, [gson] writes their arguments as JSON and [eventHistory] is
 * the event history it runs on. Every call runs on [scheduler].
 */
@Singleton
class NativeStateSyncEngine @Inject constructor(
    @JvmField val callTracker: StateSyncCallTracker?,
    @JvmField val gson: Gson,
    @Named("engineScheduler") private val scheduler: Scheduler,
) : StateSyncEngine {
    /** The event history the queries start over. */
    @JvmField
    var eventHistory: List<Event> = emptyList()

    /** Writes the recorded environment with its null parts, which an update leaves unchanged. */
    @JvmField
    val nullSerializingGson: Gson = gson.newBuilder().serializeNulls().create()

    /** The engine's state (its values by name) after each run of its script, latest first to subscribers. */
    @JvmField
    val stateValues: BehaviorSubject<Map<String, Any?>> = BehaviorSubject.create()

    /** The segments entered and exited in each run, as the script's calculateDelta finds them. */
    @JvmField
    val deltas: BehaviorSubject<QueryManager.Delta> = BehaviorSubject.create()

    private var queryManager: QueryManager? = null
    private var userState = UserState(InternalStateMap(emptyMap()))

    /** The query states of the last run. */
    var queryStates: QueryStates = QueryStates(emptyMap())
        private set

    override fun engineScheduler(): Scheduler = scheduler

    override fun create(script: String) {
        queryManager = QueryManager(script)
    }

    override fun setEventsCache(events: List<Event>) {
        eventHistory = events
    }

    override fun updateInternalState(queryStates: QueryStates) {
        this.queryStates = queryStates
    }

    override fun start(
        userId: String,
        sessionId: String,
        externalData: Map<out String?, Any?>,
        segments: MutableSet<String?>,
        lookalikeData: LookalikeData,
        isNewUser: Boolean,
    ) {
        val manager = manager()
        if (isNewUser) {
            // Another user's state is not carried over.
            userState = UserState(InternalStateMap(emptyMap()))
            queryStates = QueryStates(emptyMap())
        }
        apply(EngineStateAction(this, sessionId, 0, manager).invoke(null, userState) as QueryManager.Result)
        updateUser(userId, sessionId, segments)
        updateEnvironment(externalData, externalData.keys, lookalikeData)
    }

    /** Gives the queries the external data named in [names] and the lookalike data. */
    fun updateEnvironment(externalData: Map<out String?, Any?>, names: Set<String?>, lookalikeData: LookalikeData?) {
        val applied = names.filterNotNull().toSet()
        apply(EnvironmentUpdateAction(this, externalData, lookalikeData, applied, applied, 0).invoke(manager(), userState) as QueryManager.Result)
    }

    /** Moves the queries to session [sessionId]. */
    fun updateSession(sessionId: String) {
        val environment = PartialEnvironment(sessionId, null, null, null)
        track("updateEnvironment", "environment" to nullSerializingGson.toJson(environment))
        apply(manager().updateEnvironment(userState, environment))
    }

    /** Moves the queries to the user [userId] in session [sessionId], in the given [segments]. */
    fun updateUser(userId: String, sessionId: String, segments: Set<String?>) {
        track("updateUser", "userId" to userId, "sessionId" to sessionId, "segments" to gson.toJson(segments))
        apply(manager().updateUser(userState, userId))
    }

    /** Gives the queries the user's [data] by name. */
    fun updateData(data: Map<String, String>) {
        track("updateData", "data" to gson.toJson(data))
        apply(manager().updateData(userState, data))
    }

    /** Runs the queries over new [events], which join the event history. */
    fun processEvents(events: List<Event>) {
        track("processEvents", "events" to gson.toJson(events))
        eventHistory = eventHistory + events
        apply(manager().processEvents(userState, events))
    }

    /** Gives the queries the state kept on the server, by name. */
    fun updateExternalState(externalState: Map<String, Any?>) {
        track("updateExternalState", "external_state" to gson.toJson(externalState))
        apply(manager().updateExternalState(userState, externalState))
    }

    /** Moves to a new version of the script, keeping the user's state as the script hands it on. */
    fun updateScript(script: String) {
        track("updateScript", "internal_state" to userState.internalStateMap.serialize())
        queryManager = QueryManager(script)
        apply(manager().updateScript(userState))
    }

    /** The segments entered and exited between [previous] and [current], as the script works them out. */
    fun calculateDelta(previous: QueryStates, current: QueryStates): QueryManager.Delta = manager().calculateDelta(previous, current)

    private fun manager(): QueryManager =
        queryManager ?: throw IllegalStateException("The engine has no script; create comes first")

    private fun track(name: String, vararg arguments: Pair<String, String>) {
        callTracker?.trackCall(name, mapOf(*arguments))
    }

    /** Keeps the new state and query states, and works out the segments entered and exited. */
    private fun apply(result: QueryManager.Result) {
        val previous = queryStates
        userState = result.userState
        queryStates = result.queryStates
        track("calculateDelta", "previous" to gson.toJson(previous.queries), "current" to gson.toJson(queryStates.queries))
        deltas.onNext(manager().calculateDelta(previous, queryStates))
        stateValues.onNext(result.userState.internalStateMap.values)
    }

    companion object {
        /** The entries of [map] named in [names], without the empty ones. */
        @JvmStatic
        fun entriesNamed(map: Map<out String?, Any?>, names: Set<String?>): Map<String, Any> {
            val applied = LinkedHashMap<String, Any>()
            for ((name, value) in map) {
                if (name != null && value != null && name in names) applied[name] = value
            }
            return applied
        }

        /** The lookalike cohorts of [lookalikeData], or null when there is none. */
        @JvmStatic
        fun lookalikeCohorts(lookalikeData: LookalikeData?): List<String>? = lookalikeData?.cohorts
    }
}
