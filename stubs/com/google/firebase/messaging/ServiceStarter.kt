// Stand-in for Firebase Cloud Messaging's ServiceStarter (the Firebase SDK is not served here).
package com.google.firebase.messaging

import android.content.Context
import android.content.Intent
import android.util.Log

/** Starts the app's messaging service (the one handling com.google.firebase.MESSAGING_EVENT) with a message intent. */
class ServiceStarter private constructor() {
    /**
     * Hands [intent] to the app's messaging service: -1 once started, 404 when the app has no such
     * service, 401 when it may not be started, 402 when the app may not start services now.
     */
    fun startMessagingService(context: Context, intent: Intent): Int {
        val service = context.packageManager.resolveService(Intent(ACTION).setPackage(context.packageName), 0)?.serviceInfo
        if (service == null) {
            Log.e(TAG, "Failed to resolve target intent service, skipping classname enforcement")
        } else {
            intent.setClassName(context.packageName, service.name)
        }
        return try {
            if (context.startService(intent) == null) {
                Log.e(TAG, "Error while delivering the message: ServiceIntent not found.")
                404
            } else {
                -1
            }
        } catch (e: SecurityException) {
            Log.e(TAG, "Error while delivering the message to the serviceIntent", e)
            401
        } catch (e: IllegalStateException) {
            Log.e(TAG, "Failed to start service while in background: $e")
            402
        }
    }

    companion object {
        const val ACTION = "com.google.firebase.MESSAGING_EVENT"
        private const val TAG = "FirebaseMessaging"
        private val instance = ServiceStarter()

        @JvmStatic
        fun a(): ServiceStarter = instance
    }
}
