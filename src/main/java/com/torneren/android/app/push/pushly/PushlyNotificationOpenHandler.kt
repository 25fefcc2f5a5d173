package com.torneren.android.app.push.pushly

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.torneren.android.app.notification_router.NotificationRouterActivity
import com.torneren.android.app.utils.DeeplinkSolver

/**
 * Opens the destination of a tapped Pushly notification through the app's link routing, as a Braze
 * push's: the notification router hands it to the app's [DeeplinkSolver].
 */
class PushlyNotificationOpenHandler(private val deeplinkSolver: DeeplinkSolver) {

    fun onPushOpened(context: Context, destination: String) {
        context.startActivity(
            Intent(context, NotificationRouterActivity::class.java)
                .setData(Uri.parse(destination))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
