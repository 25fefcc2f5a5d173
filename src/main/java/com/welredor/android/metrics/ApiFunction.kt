package com.welredor.android.metrics

/** The SDK API calls whose time is kept as a metric (MetricTracker.trackApiCall). */
enum class ApiFunction {
    CLOSE_TRIGGER,
}
