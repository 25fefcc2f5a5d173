package com.torneren.android.app.feature_settings.domain

import android.content.Context
import android.content.pm.ApplicationInfo
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.utils.DeviceIdProvider

/** Builds the settings screen configuration. */
class GetSettingsScreenConfig(
    private val context: Context,
    private val appConfigManager: AppConfigManager,
    deviceIdProvider: DeviceIdProvider
) {
    /** Missing config values are blank; the debug button shows only in a debuggable build. */
    fun execute(): SettingsScreenConfig {
        val appConfig = appConfigManager.getAppConfig()
        return SettingsScreenConfig(
            stationPhoneNumber = appConfig?.station_phone.orEmpty(),
            privacyPolicyUrl = appConfig?.url_privacy.orEmpty(),
            termsOfServiceUrl = appConfig?.url_terms.orEmpty(),
            isDebugButtonVisible = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0,
        )
    }
}
