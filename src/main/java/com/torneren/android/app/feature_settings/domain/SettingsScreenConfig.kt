package com.torneren.android.app.feature_settings.domain

/** What the settings screen shows and links to, from the app config. */
data class SettingsScreenConfig(
    val stationPhoneNumber: String,
    val privacyPolicyUrl: String,
    val termsOfServiceUrl: String,
    val isDebugButtonVisible: Boolean,
)
