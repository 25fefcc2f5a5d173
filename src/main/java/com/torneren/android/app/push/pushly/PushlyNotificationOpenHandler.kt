package com.torneren.android.app.push.pushly

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.torneren.android.app.utils.DeeplinkSolver

/** Opens the destination of a tapped Pushly notification inside the app. */
class PushlyNotificationOpenHandler(private val deeplinkSolver: DeeplinkSolver) {

    fun onPushOpened(context: Context, destination: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(destination))
            .setPackage(context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.w("PushlyOpenHandler", "Nothing in the app opens $destination", e)
        }
    }
}
