package com.torneren.android.app.ccpa

import com.torneren.android.app.application.appconfig.AppConfigManager

/** Reads the station's CCPA settings from the app config. */
class GetCCPASettingsForStation(private val appConfigManager: AppConfigManager) {
    /** The settings of the config loaded now; no config or no link gives a blank [CCPAStationSettings.buttonUrl]. */
    fun execute(): CCPAStationSettings = CCPAStationSettings(appConfigManager.getAppConfig()?.ccpa_appurldroid.orEmpty())
}
