package com.torneren.android.app.feature_settings.ui.push.adapter

/** Asks the user for the permission to post notifications. */
fun interface NotificationPermissionRequester {
    fun requestNotificationPermission()
}
