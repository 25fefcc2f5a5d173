package com.torneren.android.app.ads_analytics.firebase

/**
 * Represents In-App Message metadata taken from meta tags.
 *
 * @property isWelcomeGate Whether the IAM has welcome gate meta tag
 * @property solicitType The solicit type value from meta tag, or null if not present
 */
data class IamMetaData(
    val isWelcomeGate: Boolean,
    val solicitType: String?,
)
