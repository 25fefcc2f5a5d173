// Stand-in for Play Core's AppUpdateManagerFactory (the Play Core library is not served here).
package com.google.android.play.core.appupdate

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.play.core.install.InstallStateUpdatedListener

object AppUpdateManagerFactory {
    @JvmStatic
    fun create(context: Context): AppUpdateManager = StoreAppUpdateManager()
}

/**
 * With no Play Store here, no update is ever downloaded: registered listeners are kept but never
 * told of an install, no update flow can be started, and completing an update fails.
 */
private class StoreAppUpdateManager : AppUpdateManager {

    private val listeners = mutableSetOf<InstallStateUpdatedListener>()

    override fun registerListener(listener: InstallStateUpdatedListener) {
        synchronized(listeners) { listeners.add(listener) }
    }

    override fun unregisterListener(listener: InstallStateUpdatedListener) {
        synchronized(listeners) { listeners.remove(listener) }
    }

    override fun completeUpdate(): Task<Void?> =
        TaskCompletionSource<Void?>().apply {
            setException(IllegalStateException("No downloaded update to install"))
        }.task

    override fun startUpdateFlowForResult(
        appUpdateInfo: AppUpdateInfo,
        activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>,
        options: AppUpdateOptions,
    ): Boolean = false
}
