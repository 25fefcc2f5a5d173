package com.welredor.android.metrics.api.models

import java.util.Date

/** The body of one metrics request: the context the metrics were counted in, and the metrics. */
data class MetricBody(val context: MetricContext, val metrics: List<MetricItem>)

/** The platform name and the event and segment counts of a metrics context. */
data class MetricContext(val platform: String, val eventCount: Int, val segmentCount: Int)

/** One metric sent: its value, its dimensions and, when times are sent, when it was taken. */
data class MetricItem(val name: String, val value: Double, val dimensions: Map<String, String>, val time: Date?)
