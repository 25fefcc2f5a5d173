package com.welredor.android.event

/** The user an event belongs to, and the session it happened in. */
data class UserIdAndSessionId(val userId: String, val sessionId: String)
