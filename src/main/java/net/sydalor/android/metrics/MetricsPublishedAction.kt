package net.sydalor.android.metrics

import com.welredor.android.metrics.MetricPublisher
import com.welredor.android.metrics.db.model.MetricContextEntity
import com.welredor.android.metrics.db.model.MetricEntity
import io.reactivex.functions.Action

/** Once [metrics] of [context] are published, they are deleted from the publisher's store. */
class MetricsPublishedAction(
    val publisher: MetricPublisher,
    val context: MetricContextEntity,
    val metrics: List<MetricEntity>,
) : Action {
    override fun run() {
        publisher.metricDao.delete(context, metrics)
    }
}
