// Stand-in for Play Core's AppUpdateManager (the Play Core library is not served here).
package com.google.android.play.core.appupdate

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.tasks.Task
import com.google.android.play.core.install.InstallStateUpdatedListener

/** Entry point to in-app updates from the Play Store. */
interface AppUpdateManager {
    /** What the Play Store says of an update of the app. */
    val appUpdateInfo: Task<AppUpdateInfo>

    /** [listener] is told of each change in the state of an update install. */
    fun registerListener(listener: InstallStateUpdatedListener)

    fun unregisterListener(listener: InstallStateUpdatedListener)

    /** Installs a downloaded update; the task fails if there is none. */
    fun completeUpdate(): Task<Void?>

    /**
     * Starts the Play Store's update flow for [appUpdateInfo] through [activityResultLauncher];
     * false when the flow can't be started.
     */
    fun startUpdateFlowForResult(
        appUpdateInfo: AppUpdateInfo,
        activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>,
        options: AppUpdateOptions,
    ): Boolean
}
