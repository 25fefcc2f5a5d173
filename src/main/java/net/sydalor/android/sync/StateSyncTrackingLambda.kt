/*
 * Initialises or updates a tracker's engine state from a tuple of sync inputs, chosen by
 * caseIndex. Case 0 runs a full initialisation, and any other index either reinitialises or only
 * refreshes the session. Both initialising paths time their action through metricTracker, using a
 * LambdaDispatcher that turns the elapsed time into a metric. They then record an initialisation
 * metric and memory use.
 */
package net.sydalor.android.sync

import arrow.core.Tuple5
import arrow.core.Tuple6
import com.welredor.android.engine.StateSyncEngineStateTracker
import com.welredor.android.engine.StateSyncManager
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.event.UserIdAndSessionId
import com.welredor.android.metrics.Metric
import kotlin.sequences.emptySequence
import net.sydalor.android.adapters.LookupSupplier
import net.sydalor.android.actions.TrackingAction
import net.sydalor.android.tasks.TrackedAction

/**
 * Lambda bodies that initialise or update the state sync engine, selected by [caseIndex].
 */
class StateSyncTrackingLambda(
    val manager: StateSyncManager,
    val tracker: StateSyncEngineStateTracker,
    val caseIndex: Int
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                val inputs = o as Tuple6<*, *, *, *, *, *>
                val script = inputs.component1() as String
                val userIdAndSessionId = inputs.component2() as UserIdAndSessionId
                val events = inputs.component3() as List<*>
                val queryStates = inputs.component4() as Map<*, *>
                val lookalikeData = inputs.component5() as LookalikeData
                val measuringReinitialization = inputs.component6() as Boolean?
                val metricTracker = manager.metricTracker
                val initialise = TrackedAction(
                    tracker, script, events, manager, userIdAndSessionId, queryStates, lookalikeData
                )
                metricTracker.trackTime(initialise, LambdaDispatcher(3))
                // The !! throws NullPointerException when the sixth tuple element is null, after
                // the timed initialisation has already run.
                metricTracker.trackMetric(Metric.initialisation(measuringReinitialization!!))
                metricTracker.trackMemory()
            }
            else -> {
                val inputs = o as Tuple5<*, *, *, *, *>
                val userIdAndSessionId = inputs.component1() as UserIdAndSessionId
                val reinitializing = inputs.component2() as Boolean
                val queryStates = inputs.component3() as Map<*, *>
                val lookalikeData = inputs.component4() as LookalikeData
                val measuringReinitialization = inputs.component5() as Boolean?
                if (reinitializing) {
                    val metricTracker = manager.metricTracker
                    manager.logger.d(null, LookupSupplier(8))
                    manager.segmentEventProcessor.processEvents(userIdAndSessionId.userId, emptySequence())
                    val initialise = TrackingAction(
                        10, tracker, userIdAndSessionId, queryStates, lookalikeData
                    )
                    metricTracker.trackTime(initialise, LambdaDispatcher(7))
                    // Here memory is tracked before the initialisation metric, the reverse of case
                    // 0's order.
                    metricTracker.trackMemory()
                    // Throws NullPointerException for a null fifth element, after the timed action
                    // has run.
                    metricTracker.trackMetric(Metric.initialisation(measuringReinitialization!!))
                } else {
                    manager.logger.d(null, LookupSupplier(9))
                    tracker.updateSession(userIdAndSessionId.userId, userIdAndSessionId.sessionId)
                }
            }
        }
        // Every path returns Unit, so callers get no result from this lambda.
        return Unit
    }
}
