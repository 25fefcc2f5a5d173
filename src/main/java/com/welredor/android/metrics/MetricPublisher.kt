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
 * Publishes the stored metrics: [a] sends them, [b] stores them, [c] handles network errors, [g]
 * names the platform, [d] logs; each metric's time is sent only when [f] is set.
 */
class MetricPublisher(
    @JvmField val a: MetricsApi,
    @JvmField val b: MetricDao,
    @JvmField val c: NetworkErrorHandler,
    @JvmField val f: Boolean,
    @JvmField val g: PlatformProvider,
    @JvmField val d: Logger,
) {
    /** Publishes the metrics of every stored context, in batches of [configuration]'s limit. */
    fun publish(configuration: SdkConfiguration): Completable =
        Completable.defer {
            Flowable.fromIterable(b.contexts())
                .concatMapCompletable { context -> SwitchedLambda(20, this, configuration)(context) as Completable }
        }
}
