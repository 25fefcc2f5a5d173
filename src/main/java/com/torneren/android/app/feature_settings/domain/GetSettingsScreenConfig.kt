package com.torneren.android.app.feature_settings.domain

import android.content.Context
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.utils.DeviceIdProvider

/** Builds the settings screen configuration. */
class GetSettingsScreenConfig(
    context: Context,
    appConfigManager: AppConfigManager,
    deviceIdProvider: DeviceIdProvider
)
