// Stand-in for Braze's BrazeInAppMessageManager (the real SDK is not served here).
package com.braze.ui.inappmessage

import android.content.Context
import android.util.Log
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener

/** One instance per process; holds the app's in-app message listener. */
class BrazeInAppMessageManager private constructor() {

    @Volatile
    private var subscribed = false

    /** The app's listener, or null for Braze's default behaviour. */
    @Volatile
    private var customListener: IInAppMessageManagerListener? = null

    /** The message on screen, if any. */
    @Volatile
    var displayedInAppMessage: IInAppMessage? = null
        private set

    /** Shows [message] unless another one is on screen. */
    @Synchronized
    fun displayInAppMessage(message: IInAppMessage) {
        if (displayedInAppMessage != null) {
            Log.d(TAG, f0(message.messageId))
            return
        }
        displayedInAppMessage = message
        Log.d(TAG, "Showing in-app message ${message.messageId}")
    }

    fun setCustomInAppMessageManagerListener(listener: IInAppMessageManagerListener?) {
        customListener = listener
    }

    /** Subscribes once per process; later calls do nothing. */
    @Synchronized
    fun ensureSubscribedToInAppMessageEvents(context: Context) {
        if (subscribed) return
        subscribed = true
        Log.d(TAG, "Subscribed to in-app message events")
    }

    companion object {
        private const val TAG = "BrazeInAppMessageManager"
        private val shared by lazy { BrazeInAppMessageManager() }

        @JvmStatic
        fun getInstance(): BrazeInAppMessageManager = shared

        /** Called once [message]'s assets are prepared at [localAssetPath]: it is then shown. */
        @JvmStatic
        fun s(manager: BrazeInAppMessageManager, localAssetPath: String, message: IInAppMessage) {
            message.localPrefetchedAssetPath = localAssetPath
            manager.displayInAppMessage(message)
        }

        /** Log message of an in-app message not shown because another one is showing. */
        @JvmStatic
        fun f0(messageId: String?): String = "Not showing in-app message $messageId: another one is on screen"
    }
}
