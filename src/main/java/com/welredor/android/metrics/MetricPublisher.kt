package com.welredor.android.metrics

import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.context.PlatformProvider
import com.welredor.android.logging.Logger
import com.welredor.android.metrics.api.MetricsApi
import com.welredor.android.metrics.db.MetricDao
import com.welredor.android.network.NetworkErrorHandler
import io.reactivex.Completable
import io.reactivex.Flowable
import net.sydalor.android.callbacks2.SwitchedLambda

/**
 * Publishes the stored metrics: [metricsApi] sends them, [metricDao] stores them,
 * [networkErrorHandler] handles network errors, [platformProvider] names the platform, [logger]
 * logs; each metric's time is sent only when [includeMetricTime] is set.
 */
class MetricPublisher(
    @JvmField val metricsApi: MetricsApi,
    @JvmField val metricDao: MetricDao,
    @JvmField val networkErrorHandler: NetworkErrorHandler,
    @JvmField val includeMetricTime: Boolean,
    @JvmField val platformProvider: PlatformProvider,
    @JvmField val logger: Logger,
) {
    /** Publishes the metrics of every stored context, in batches of [configuration]'s limit. */
    fun publish(configuration: SdkConfiguration): Completable =
        Completable.defer {
            Flowable.fromIterable(metricDao.contexts())
                .concatMapCompletable { context -> SwitchedLambda(20, this, configuration)(context) as Completable }
        }
}
