package com.torneren.android.app.utils.notification

import android.app.NotificationManager
import android.content.Context
import android.os.Build

/**
 * True when notifications posted to [channelId] reach the user: notifications are on for the app
 * and the channel, if it exists yet, has not been turned off. Before Android 8 there are no
 * channels, so only the app setting counts.
 */
fun isPushEnabled(context: Context, channelId: String): Boolean {
    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        ?: return false
    if (!manager.areNotificationsEnabled()) return false
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return true
    val channel = manager.getNotificationChannel(channelId) ?: return true
    return channel.importance != NotificationManager.IMPORTANCE_NONE
}
