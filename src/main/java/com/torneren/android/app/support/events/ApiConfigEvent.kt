package com.torneren.android.app.support.events

/**
 * Used to signal to listeners about new Api Domain
 */
data class ApiConfigEvent(
    val protocol: String,
    val domain: String,
    val station: String
)
