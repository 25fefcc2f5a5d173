package com.torneren.android.app.utils.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.torneren.android.app.R
import com.torneren.android.app.application.AppConstants

object NotificationChannelsHelper {

    /**
     * Creates the general notification channel, which pushes and app notifications are posted
     * to, and removes the channel it replaced. Creating an existing channel again only updates
     * its name. Does nothing before Android 8, which has no channels.
     */
    fun createGeneralNotificationChannel(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            ?: return
        val channel = NotificationChannel(
            AppConstants.GENERAL_NOTIFICATION_CHANNEL,
            context.getString(R.string.notification_channel_general_name),
            NotificationManager.IMPORTANCE_DEFAULT
        )
        manager.createNotificationChannel(channel)
        manager.deleteNotificationChannel(AppConstants.OLD_NOTIFICATION_CHANNEL)
    }
}
