package com.welredor.android.metrics

import java.util.concurrent.atomic.AtomicReference
import net.sydalor.android.coroutines.LambdaDispatcher

/**
 * [MetricTracker] that folds the SDK's own duration metrics into its [sdkMetrics]; a metric that
 * the figures don't hold leaves them unchanged.
 */
class MetricTrackerImpl : MetricTracker {
    private val metrics = AtomicReference(SdkMetrics(null, null, null, null, null))

    /** The SDK's figures as folded so far. */
    val sdkMetrics: SdkMetrics
        get() = metrics.get()

    override fun trackMetric(metric: Metric) {
        val fold = LambdaDispatcher(this, metric)
        metrics.updateAndGet { current -> fold(current) as SdkMetrics? ?: current }
    }
}
