package com.welredor.android.metrics.db.model

import java.util.Date

/** One row of the metrics table: a metric taken at [time] in the metrics context [contextId]. */
data class MetricEntity(
    val id: Long,
    val contextId: Long,
    val name: String,
    val value: Double,
    val dimensions: Map<String, String>,
    val time: Date,
)
