package com.torneren.android.app.feature_settings.ui.push

import android.Manifest
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.feature_settings.ui.push.adapter.NotificationPermissionRequester

/** The push notification settings screen that the settings screen's push button opens. */
class PushCustomizationsActivity : HTVActivity(), NotificationPermissionRequester {

    override fun requestNotificationPermission() =
        requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQUEST_NOTIFICATION_PERMISSION)

    private companion object {
        const val REQUEST_NOTIFICATION_PERMISSION = 1
    }
}
