package com.torneren.android.feature_app_update.domain

import com.google.android.play.core.appupdate.AppUpdateManager
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.feature_app_update.data.AppUpdatePreferencesStore

/** Checks for an in-app update with the Play update manager, within the limits set by the config. */
class CheckAppUpdateImpl(
    appUpdatePreferencesStore: AppUpdatePreferencesStore,
    appUpdateManager: AppUpdateManager,
    appConfigManager: AppConfigManager,
) : CheckAppUpdate
