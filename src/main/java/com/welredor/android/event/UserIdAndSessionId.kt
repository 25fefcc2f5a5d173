package com.welredor.android.event

/** The current user and the session the user is in. */
data class UserIdAndSessionId(
    val userId: String,
    val sessionId: String,
)
