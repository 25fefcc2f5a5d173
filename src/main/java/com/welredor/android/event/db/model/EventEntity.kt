package com.welredor.android.event.db.model

import java.util.Date

/**
 * One row of the events table: an event the app tracked at [time], with the segments it touched,
 * its properties and its publishing [status] (e.g. "UNPUBLISHED").
 */
data class EventEntity(
    val id: Long,
    val referrer: String?,
    val name: String,
    val time: Date,
    val url: String?,
    val title: String?,
    val segments: List<String>,
    val properties: Map<String, Any>?,
    val status: String,
)
