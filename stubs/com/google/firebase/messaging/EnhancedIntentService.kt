// Stand-in for Firebase Cloud Messaging's EnhancedIntentService (the Firebase SDK is not served here).
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log

/** Service that handles each started intent as a task; [a] finishes an intent's task. */
abstract class EnhancedIntentService : Service() {

    /** Marks the task of [intent] finished, and stops the service. */
    fun a(intent: Intent) {
        Log.d(b, "Finished handling $intent")
        stopSelf()
    }

    /** Handles one started [intent]. */
    abstract fun handleIntent(intent: Intent)

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        /** Log tag. */
        @JvmField
        val b: String = "EnhancedIntentService"
    }
}
