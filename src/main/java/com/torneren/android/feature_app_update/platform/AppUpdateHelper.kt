package com.torneren.android.feature_app_update.platform

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus

/**
 * Follows a flexible in-app update through [appUpdateManager]: [getUpdateReady] turns true once the
 * update is downloaded, and [completeUpdate] installs it (the app restarts).
 */
class AppUpdateHelper(
    context: Context,
    private val appUpdateManager: AppUpdateManager,
) {
    private val updateReady = MutableLiveData<Boolean>()

    private val installStateListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            updateReady.postValue(true)
        }
    }

    init {
        appUpdateManager.registerListener(installStateListener)
    }

    fun getUpdateReady(): LiveData<Boolean> = updateReady

    /** Starts the flexible update flow of [appUpdateInfo]; the Play Store's screen is opened through [launcher]. */
    fun startUpdate(launcher: ActivityResultLauncher<IntentSenderRequest>, appUpdateInfo: AppUpdateInfo) {
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            launcher,
            AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE),
        )
    }

    fun completeUpdate() {
        appUpdateManager.completeUpdate()
    }

    /** Stops following the update. */
    fun cleanUp() {
        appUpdateManager.unregisterListener(installStateListener)
    }
}
