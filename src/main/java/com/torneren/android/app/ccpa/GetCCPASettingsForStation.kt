package com.torneren.android.app.ccpa

import com.torneren.android.app.application.appconfig.AppConfigManager

/** Reads the station's CCPA settings from the app config. */
class GetCCPASettingsForStation(private val appConfigManager: AppConfigManager)
