// Stand-in for Play Core's AppUpdateManager (the Play Core library is not served here).
package com.google.android.play.core.appupdate

import com.google.android.gms.tasks.Task
import com.google.android.play.core.install.InstallStateUpdatedListener

/** Entry point to in-app updates from the Play Store. */
interface AppUpdateManager {
    /** [listener] is told of each change in the state of an update install. */
    fun registerListener(listener: InstallStateUpdatedListener)

    fun unregisterListener(listener: InstallStateUpdatedListener)

    /** Installs a downloaded update; the task fails if there is none. */
    fun completeUpdate(): Task<Void?>
}
