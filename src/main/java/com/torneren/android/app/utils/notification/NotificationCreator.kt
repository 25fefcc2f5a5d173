/*
 * Posts a notification for each request the user's settings allow. It checks the app and channel
 * settings, builds an intent to the splash screen carrying the deeplink, wraps it in a pending
 * intent, and posts the built notification under a new id. The id counter is shared by every
 * instance in the process.
 */
package com.torneren.android.app.utils.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import com.torneren.android.app.application.AppConstants
import com.torneren.android.feature_splash.SplashActivity
import java.util.concurrent.atomic.AtomicInteger

/**
 * [INotificationCreator] posting to the system's notification manager. A request is dropped while
 * notifications are off for the app or for its channel. Tapping the notification opens the app
 * with the request's deeplink under [AppConstants.PUSH_DEEPLINK].
 */
class NotificationCreator(private val context: Context) : INotificationCreator {

    override fun showNotificationIfSettingsAllow(request: NotificationCreationRequest) {
        // isPushEnabled is false when notifications are off for the app or the channel is turned
        // off; such a request is only logged.
        if (!isPushEnabled(context, request.channelId)) {
            Log.d(TAG, "Notifications are off for ${request.channelId}; not showing \"${request.title}\"")
            return
        }

        // Within one process the ids count up from 1, so a new notification does not replace one
        // already shown. The same id is the pending intent's request code, which keeps each
        // notification's tap intent separate.
        val id = nextId.incrementAndGet()
        val openIntent = Intent(context, SplashActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(AppConstants.PUSH_DEEPLINK, request.deeplink)
        // FLAG_UPDATE_CURRENT writes this deeplink into any pending intent left over with the same
        // request code.
        val contentIntent = PendingIntent.getActivity(
            context, id, openIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notification = Notification.Builder(context, request.channelId)
            .setSmallIcon(android.R.drawable.stat_sys_warning)
            .setContentTitle(request.title)
            .setTicker(request.ticker)
            .setContentText(request.text)
            .setStyle(Notification.BigTextStyle().bigText(request.text))
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(id, notification)
    }

    private companion object {
        const val TAG = "NotificationCreator"
        val nextId = AtomicInteger()
    }
}
