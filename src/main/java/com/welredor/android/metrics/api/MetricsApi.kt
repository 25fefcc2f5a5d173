package com.welredor.android.metrics.api

import com.welredor.android.metrics.api.models.MetricBody
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** The metrics endpoint of the SDK's API. */
interface MetricsApi {
    /** Sends [body]; [referrer] is the page the metrics context was opened from, if any. */
    @POST("metrics")
    fun trackMetrics(@Header("Referer") referrer: String?, @Body body: MetricBody): Completable
}
