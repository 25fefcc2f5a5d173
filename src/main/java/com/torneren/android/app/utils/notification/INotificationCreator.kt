package com.torneren.android.app.utils.notification

/**
 * Shows the notifications the app builds itself, e.g. from TWC pushes.
 */
interface INotificationCreator {
    /** Shows the notification described by [request] unless the user's settings hold it back. */
    fun showNotificationIfSettingsAllow(request: NotificationCreationRequest)
}
