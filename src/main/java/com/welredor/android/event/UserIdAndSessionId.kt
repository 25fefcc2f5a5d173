package com.welredor.android.event

/** The current user id together with the id of the session it belongs to. */
data class UserIdAndSessionId(
    val userId: String,
    val sessionId: Int,
)
