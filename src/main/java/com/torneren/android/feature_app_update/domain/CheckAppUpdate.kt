package com.torneren.android.feature_app_update.domain

import com.google.android.play.core.appupdate.AppUpdateInfo

/** Use case: checks whether an in-app update should be offered. */
interface CheckAppUpdate {
    /** The update to offer, or null when none is to be offered. Not on the main thread. */
    fun execute(): AppUpdateInfo?
}
