package com.torneren.android.feature_app_update.domain

import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.feature_app_update.data.AppUpdatePreferencesStore
import timber.log.Timber

/**
 * Checks for an in-app update with the Play update manager, within the limits set by the config: a
 * flexible update is offered once it has been out for the config's `android_update_days` (none
 * set: at once), and not again once the user was offered it.
 */
class CheckAppUpdateImpl(
    private val appUpdatePreferencesStore: AppUpdatePreferencesStore,
    private val appUpdateManager: AppUpdateManager,
    private val appConfigManager: AppConfigManager,
) : CheckAppUpdate {

    override fun execute(): AppUpdateInfo? {
        val info = try {
            Tasks.await(appUpdateManager.appUpdateInfo)
        } catch (e: Exception) {
            Timber.w(e, "Could not check for an app update")
            return null
        }
        val days = appConfigManager.getAppConfig()?.platform_support?.android_update_days ?: 0
        return info.takeIf {
            it.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) &&
                (it.clientVersionStalenessDays() ?: 0) >= days &&
                it.availableVersionCode() != appUpdatePreferencesStore.requestedVersionCode
        }
    }
}
