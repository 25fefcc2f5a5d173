package com.torneren.android.app.feed.views.utilitymap

import com.torneren.android.app.application.appconfig.AppConfigManager

/** Reads the Vicini (utility map) settings from the app config. */
class GetViciniConfig(
    private val appConfigManager: AppConfigManager
)
