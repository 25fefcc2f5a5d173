// Stand-in for Play Core's AppUpdateOptions (the Play Core library is not served here).
package com.google.android.play.core.appupdate

/** How an update flow runs: its [appUpdateType] (an AppUpdateType value). */
class AppUpdateOptions private constructor(val appUpdateType: Int) {
    companion object {
        @JvmStatic
        fun defaultOptions(appUpdateType: Int): AppUpdateOptions = AppUpdateOptions(appUpdateType)
    }
}
