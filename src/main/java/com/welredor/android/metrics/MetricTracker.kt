package com.welredor.android.metrics

/** Keeps the SDK's metrics. */
interface MetricTracker {
    fun trackMetric(metric: Metric)

    /** Runs [action] and keeps the metric [toMetric] makes of how long it took, in milliseconds. */
    fun trackTime(action: () -> Any, toMetric: (Long) -> Any?) {
        val start = System.nanoTime()
        action()
        trackMetric(toMetric((System.nanoTime() - start) / 1_000_000) as Metric)
    }

    /** Runs the SDK API call [call] and keeps how long it took, in milliseconds, under [function]'s name. */
    fun <T> trackApiCall(function: ApiFunction, call: () -> T): T {
        val start = System.nanoTime()
        val result = call()
        trackMetric(Metric.apiCall(function, (System.nanoTime() - start) / 1_000_000))
        return result
    }

    /** Keeps the memory the app's runtime uses now. */
    fun trackMemory() {
        val runtime = Runtime.getRuntime()
        trackMetric(Metric.memoryUsedBytes(runtime.totalMemory() - runtime.freeMemory()))
    }
}
