// Stand-in for Play Core's AppUpdateManagerFactory (the Play Core library is not served here).
package com.google.android.play.core.appupdate

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

object AppUpdateManagerFactory {
    @JvmStatic
    fun create(context: Context): AppUpdateManager = StoreAppUpdateManager(context.applicationContext)
}

/**
 * As Play Core does, hears the Play Store's install status broadcasts while listeners are
 * registered and tells them each state. A downloaded update can be completed, which starts its
 * install; with none, completing fails. With no Play Store here, no update is out, and no update
 * flow can be started.
 */
private class StoreAppUpdateManager(private val context: Context) : AppUpdateManager {

    private val listeners = mutableSetOf<InstallStateUpdatedListener>()
    private var downloaded = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            tell(intent.getIntExtra("install.status", 0))
        }
    }

    private fun tell(status: Int) {
        downloaded = status == InstallStatus.DOWNLOADED
        val state = object : InstallState() {
            override fun installStatus() = status
        }
        synchronized(listeners) { listeners.toList() }.forEach { it.onStateUpdate(state) }
    }

    override fun registerListener(listener: InstallStateUpdatedListener) {
        synchronized(listeners) {
            if (listeners.add(listener) && listeners.size == 1) {
                val filter = IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS")
                if (Build.VERSION.SDK_INT >= 33) context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
                else context.registerReceiver(receiver, filter)
            }
        }
    }

    override fun unregisterListener(listener: InstallStateUpdatedListener) {
        synchronized(listeners) {
            if (listeners.remove(listener) && listeners.isEmpty()) context.unregisterReceiver(receiver)
        }
    }

    override val appUpdateInfo: Task<AppUpdateInfo>
        get() = Tasks.forResult(AppUpdateInfo(false, 0, null))

    override fun completeUpdate(): Task<Void?> =
        TaskCompletionSource<Void?>().apply {
            if (downloaded) {
                tell(InstallStatus.INSTALLING)
                setResult(null)
            } else {
                setException(IllegalStateException("No downloaded update to install"))
            }
        }.task

    override fun startUpdateFlowForResult(
        appUpdateInfo: AppUpdateInfo,
        activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>,
        options: AppUpdateOptions,
    ): Boolean = false
}
