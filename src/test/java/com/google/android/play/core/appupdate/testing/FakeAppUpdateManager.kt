// Test double for Play Core's FakeAppUpdateManager (Play Core is not served here): only tests say an update is out.
package com.google.android.play.core.appupdate.testing

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener

/**
 * Update manager whose Play Store answers what a test sets: no update until [setUpdateAvailable].
 * Starting the flow of an update that is out shows the (fake) confirmation dialog.
 */
class FakeAppUpdateManager(context: Context) : AppUpdateManager {
    private var availableVersionCode: Int? = null
    private var stalenessDays: Int? = null

    var isConfirmationDialogVisible = false
        private set

    fun setUpdateAvailable(availableVersionCode: Int) {
        this.availableVersionCode = availableVersionCode
    }

    fun setClientVersionStalenessDays(days: Int?) {
        stalenessDays = days
    }

    override val appUpdateInfo: Task<AppUpdateInfo>
        get() = Tasks.forResult(AppUpdateInfo(availableVersionCode != null, availableVersionCode ?: 0, stalenessDays))

    override fun startUpdateFlowForResult(
        appUpdateInfo: AppUpdateInfo,
        activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>,
        options: AppUpdateOptions,
    ): Boolean = appUpdateInfo.isUpdateTypeAllowed(options.appUpdateType).also { if (it) isConfirmationDialogVisible = true }

    // No download runs here, so no install state is ever told and none can be completed.
    override fun registerListener(listener: InstallStateUpdatedListener) {}

    override fun unregisterListener(listener: InstallStateUpdatedListener) {}

    override fun completeUpdate(): Task<Void?> = Tasks.forException(IllegalStateException("No downloaded update to install"))
}
