package com.torneren.android.feature_app_update.domain

import com.google.android.play.core.appupdate.AppUpdateManager
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.feature_app_update.data.AppUpdatePreferencesStore

/** Checks for an in-app update with the Play update manager, within the limits set by the config. */
class CheckAppUpdateImpl(
    private val appUpdatePreferencesStore: AppUpdatePreferencesStore,
    private val appUpdateManager: AppUpdateManager,
    private val appConfigManager: AppConfigManager,
) : CheckAppUpdate
