package com.torneren.android.app.feature_settings.domain

import android.content.Context
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.utils.DeviceIdProvider

/** Builds the settings screen configuration. */
class GetSettingsScreenConfig(
    private val context: Context,
    private val appConfigManager: AppConfigManager,
    private val deviceIdProvider: DeviceIdProvider
)
