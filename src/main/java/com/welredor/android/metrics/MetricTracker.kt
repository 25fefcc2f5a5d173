package com.welredor.android.metrics

/** Keeps the SDK's metrics. */
interface MetricTracker {
    fun trackMetric(metric: Metric)
}
