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
        val manager = this.manager
        val tracker = this.tracker
        when (this.caseIndex) {
            0 -> {
                val engine = o as Tuple6<*, *, *, *, *, *>
                val component1 = engine.component1() as String
                val component2 = engine.component2() as UserIdAndSessionId
                val events = engine.component3() as List<*>
                val queryStates = engine.component4() as Map<*, *>
                val lookalikeData = engine.component5() as LookalikeData
                // The tuple is positional; its layout must match the element order listed here.
                val measuringReinitialization = engine.component6() as Boolean?
                val metricTracker = manager.metricTracker
                val lambdaDispatcher = TrackedAction(
                    tracker, component1, events, manager, component2, queryStates, lookalikeData
                )
                // trackTime runs the initialisation and converts the elapsed Long into an
                // initialisation-time metric through LambdaDispatcher case 3.
                metricTracker.trackTime(lambdaDispatcher, LambdaDispatcher(3))
                // A null flag throws NullPointerException here, after the timed initialisation has
                // already run.
                metricTracker.trackMetric(Metric.initialisation(measuringReinitialization!!))
                metricTracker.trackMemory()
            }
            else -> {
                val engine = o as Tuple5<*, *, *, *, *>
                val component1 = engine.component1() as UserIdAndSessionId
                val reinitializing = engine.component2() as Boolean
                val queryStates = engine.component3() as Map<*, *>
                val lookalikeData = engine.component4() as LookalikeData
                val measuringReinitialization = engine.component5() as Boolean?
                if (reinitializing) {
                    val metricTracker = manager.metricTracker
                    manager.logger.d(null, LookupSupplier(8))
                    manager.segmentEventProcessor.processEvents(component1.userId, emptySequence())
                    val lambdaDispatcher = TrackingAction(
                        10, tracker, component1, queryStates, lookalikeData
                    )
                    // Case 7 maps the elapsed Long to an initialisation-time metric, as case 3
                    // does for the first branch.
                    metricTracker.trackTime(lambdaDispatcher, LambdaDispatcher(7))
                    metricTracker.trackMemory()
                    // This branch tracks memory before the initialisation metric, the reverse of
                    // the order in case 0.
                    metricTracker.trackMetric(Metric.initialisation(measuringReinitialization!!))
                } else {
                    manager.logger.d(null, LookupSupplier(9))
                    // No metrics are tracked on a plain session update.
                    tracker.updateSession(component1.userId, component1.sessionId)
                }
            }
        }
        return Unit
    }
}
