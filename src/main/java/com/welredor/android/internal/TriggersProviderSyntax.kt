package com.welredor.android.internal

import com.welredor.android.TriggerAction
import com.welredor.android.appstate.ActivityTracker
import com.welredor.android.metrics.MetricTracker
import net.sydalor.android.callbacks3.MetricTrackingTrigger

/** The part of the SDK's API that hands out triggers: their calls are timed, record activity and run queued. */
interface TriggersProviderSyntax {
    val metricTracker: MetricTracker
    val activityTracker: ActivityTracker
    val functionQueue: FunctionQueue

    object DefaultImpls {
        /** The trigger that [factory] builds once the SDK runs with its dependencies; closing it first stops it from being built. */
        @JvmStatic
        fun `_access$wrapTriggerAction`(syntax: TriggersProviderSyntax, factory: (RunningDependencies) -> Any?): TriggerAction =
            MetricTrackingTrigger(syntax.metricTracker, syntax.activityTracker, syntax.functionQueue, factory)
    }
}
