package com.welredor.android.metrics.db

import com.welredor.android.metrics.db.model.MetricContextEntity
import com.welredor.android.metrics.db.model.MetricEntity
import io.reactivex.Single

/** Access to the stored metrics and their contexts. */
abstract class MetricDao {
    /** The metrics stored under the metrics context [contextId]. */
    abstract fun getMetricsWithContext(contextId: Long): Single<List<MetricEntity>>

    /** Deletes [metrics], then [context] once no metric is stored under it. */
    abstract fun delete(context: MetricContextEntity, metrics: List<MetricEntity>)

    /** Every stored metrics context, oldest first. */
    abstract fun contexts(): List<MetricContextEntity>

    /** Stores [context] as a new context; its id. */
    abstract fun insertContext(context: MetricContextEntity): Long

    /** Stores the counts of [context], a stored context. */
    abstract fun updateContext(context: MetricContextEntity)

    /** Stores [metric] as a new metric; its id. */
    abstract fun insertMetric(metric: MetricEntity): Long
}
