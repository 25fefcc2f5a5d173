// Stand-in for Braze's default deep link handler and its registry (the real SDK is not served here).
package com.braze.ui

import android.util.Log
import com.braze.IBrazeDeeplinkHandler

/** Braze's own deep link handling, used until the app sets a custom handler. */
open class BrazeDeeplinkHandler : IBrazeDeeplinkHandler {

    companion object {
        private const val TAG = "BrazeDeeplinkHandler"

        @Volatile
        private var handler: IBrazeDeeplinkHandler = BrazeDeeplinkHandler()

        @JvmStatic
        fun setBrazeDeeplinkHandler(customHandler: IBrazeDeeplinkHandler?) {
            val newHandler = customHandler ?: BrazeDeeplinkHandler()
            Log.d(TAG, a(newHandler))
            handler = newHandler
        }

        /** Log message for installing [handler]. */
        fun a(handler: IBrazeDeeplinkHandler): String = "Deep link handler set to $handler"
    }
}
