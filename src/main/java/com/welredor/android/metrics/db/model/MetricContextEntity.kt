package com.welredor.android.metrics.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of the metric_contexts table: how many events and segments a metrics context counted,
 * and the referrer it was opened from, if any.
 */
@Entity(tableName = "metric_contexts")
data class MetricContextEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val eventCount: Int,
    val segmentCount: Int,
    val referrer: String?,
)
