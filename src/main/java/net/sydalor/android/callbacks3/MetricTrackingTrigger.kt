/*
 * Builds a trigger that queues the given function on the function queue during construction and
 * hands its closing off to the metric tracker.
 */
package net.sydalor.android.callbacks3

import com.welredor.android.TriggerAction
import com.welredor.android.appstate.ActivityTracker
import com.welredor.android.internal.FunctionQueue
import com.welredor.android.metrics.ApiFunction
import com.welredor.android.metrics.MetricTracker
import net.sydalor.android.callbacks2.SwitchedLambda
import net.sydalor.android.functions.ApiCallAction

class MetricTrackingTrigger(
    metricTracker: MetricTracker,
    activityTracker: ActivityTracker,
    functionQueue: FunctionQueue,
    func: Function1<*, *>
) : TriggerAction{

    var isClosed: Boolean = false

    var delegate: TriggerAction? = null

    val metricTracker: MetricTracker = metricTracker

    val activityTracker: ActivityTracker = activityTracker

    init {
        functionQueue.queueFunction(SwitchedLambda(11, this, func))
    }

    override fun close(){
        // close does no work itself; it only passes an ApiCallAction wrapping this trigger to
        // trackApiCall under CLOSE_TRIGGER.
        metricTracker.trackApiCall(ApiFunction.CLOSE_TRIGGER, ApiCallAction(this, 24))
    }
}
