package com.torneren.android.feature_app_update.domain

import com.google.android.play.core.appupdate.AppUpdateInfo

/** Use case: records that an in-app update was requested. */
interface SaveUpdateRequested {
    fun execute(appUpdateInfo: AppUpdateInfo)
}
