package com.welredor.android.event.api.model

import java.util.Date

/** One event as the events endpoint takes it; [segmentIds] are the numeric ones of [segments]. */
data class TrackEventBody(
    val userId: String,
    val name: String?,
    val time: Date?,
    val sessionId: String,
    val visitId: String?,
    val segmentIds: List<Int>,
    val segments: List<String>,
    val properties: Map<String, Any?>?,
)
