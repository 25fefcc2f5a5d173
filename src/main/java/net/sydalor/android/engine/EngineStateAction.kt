/*
 * Runs one of two captured callbacks chosen by id. For id 0, it optionally records an "init" call
 * with the engine's call tracker, then initializes the query manager with the user state, session
 * id and the engine's event history. For any other id, it drops a delivered batch's event ids from
 * a shared pending set and reports the batch size as a metric.
 */
package net.sydalor.android.engine

import com.welredor.android.event.EventPublisher
import com.welredor.android.event.db.model.EventEntity
import com.welredor.android.metrics.Metric
import com.welredor.android.rhinoengine.NativeStateSyncEngine
import com.welredor.queryengine.queries.QueryManager
import com.welredor.queryengine.queries.UserState

// Several lambdas share this class; id selects the body and what the captured values hold.
class EngineStateAction(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val id: Int,
    @JvmField val third: Any?
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (this.id) {
            0 -> {
                val engine = first as NativeStateSyncEngine
                val sessionId = second as String
                val queryManager = third as QueryManager
                // Only the second argument is read here; the first is ignored in both branches.
                val userState = p2 as UserState
                val tracker = engine.callTracker
                if (tracker != null) {
                    tracker.trackCall(
                        "init",
                        mapOf(
                            "internal_state" to userState.internalStateMap.serialize(),
                            "environment" to "{ \"sessionId\" : \"" + sessionId + "\" }",
                            "event_history" to engine.gson.toJson(engine.eventHistory)
                        )
                    )
                }
                // Runs after the tracker record, so the recorded state is the same one passed into
                // init. The query manager's result becomes the return value of invoke.
                queryManager.init(userState, sessionId, engine.eventHistory)
            }

            else -> {
                val pendingIds = first as LinkedHashSet<Long>
                val eventPublisher = second as EventPublisher
                val events = third as List<EventEntity>?
                synchronized(pendingIds) {
                    // The set's own monitor guards the removal, so it only excludes code that
                    // synchronizes on this same set. For example, events 3 and 7 against pending
                    // {3, 5, 7} leave {5}.
                    pendingIds.removeAll(events!!.map { it.id })
                }
                // Counts every event in the batch, including ids that were not pending.
                eventPublisher.metricTracker.trackMetric(Metric.eventsBatchSizeTotal(events!!.size))
                Unit
            }
        }
    }
}
