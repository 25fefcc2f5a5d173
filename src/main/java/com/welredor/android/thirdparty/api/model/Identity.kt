package com.welredor.android.thirdparty.api.model

/** One alias of the user: its type and its value. */
data class Identity(
    val type: String,
    val id: String,
)
