package com.welredor.android.engine.model

import java.util.Date

/** A tracked event as the state-sync engine reads it. */
data class Event(
    val name: String?,
    val time: Date?,
    val sessionId: String?,
    val visitId: String?,
    val segments: List<String>,
    val properties: Map<String, Any?>,
)
