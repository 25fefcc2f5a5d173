package com.welredor.android.metrics

import java.util.concurrent.atomic.AtomicReference

/** Keeps the SDK's [SdkMetrics]; [updateMetrics] folds one change into them. */
class DefaultMetricUpdater {
    private val metrics = AtomicReference(SdkMetrics(null, null, null, null, null))

    val sdkMetrics: SdkMetrics
        get() = metrics.get()

    fun updateMetrics(update: (SdkMetrics) -> Any?) {
        metrics.updateAndGet { current -> update(current) as SdkMetrics }
    }
}
