package com.welredor.android.metrics.api

import com.welredor.android.metrics.api.models.MetricBody
import io.reactivex.Completable

/** The metrics endpoint of the SDK's API. */
interface MetricsApi {
    /** Sends [body]; [referrer] is the page the metrics context was opened from, if any. */
    fun trackMetrics(referrer: String?, body: MetricBody): Completable
}
