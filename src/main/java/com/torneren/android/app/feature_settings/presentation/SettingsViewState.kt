package com.torneren.android.app.feature_settings.presentation

/** What the settings screen shows. */
data class SettingsViewState(
    val stationPhoneNumber: String,
    val isDebugButtonVisible: Boolean,
    val serverLabelText: String,
    val versionLabelText: String,
    val ccpaText: String,
)
