// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (the Firebase SDK is not served here).
package com.google.firebase.messaging

import android.content.Intent
import android.os.IBinder

/**
 * Service that receives the messages sent to the app. Each started intent carries one message in
 * its extras; it is handed to [onMessageReceived] on the thread that starts the service.
 */
abstract class FirebaseMessagingService : EnhancedIntentService() {

    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    override fun handleIntent(intent: Intent) {
        intent.extras?.let { onMessageReceived(RemoteMessage(it)) }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let { handleIntent(it) }
        stopSelf(startId)
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
