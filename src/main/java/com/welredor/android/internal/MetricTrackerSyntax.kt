package com.welredor.android.internal

import com.welredor.android.metrics.ApiFunction
import com.welredor.android.metrics.MetricTracker

/** The part of the SDK's API whose calls are timed as metrics. */
interface MetricTrackerSyntax {
    val metricTracker: MetricTracker

    /** Runs [call], keeping how long it took under this function's name. */
    fun <T> ApiFunction.trackApiCall(call: () -> T): T = metricTracker.trackApiCall(this, call)
}
