// Stand-in for Pushly's PushSDK entry point (the Pushly SDK is not served here).
package com.pushly.android

import android.content.Context
import android.util.Log
import com.pushly.android.callbacks.PNNotificationLifecycleCallbacks
import com.pushly.android.enums.PNLogLevel

/**
 * The SDK instance handed to callbacks that run once the SDK is ready; the process-wide state
 * (log level, configuration and notification callbacks) is kept by the companion.
 */
class PushSDK {
    override fun toString(): String = "PushSDK(configured=${sdkKey != null}, logLevel=$logLevel)"

    companion object {
        private const val TAG = "PushSDK"

        @Volatile
        private var logLevel: PNLogLevel = PNLogLevel.INFO

        @Volatile
        private var sdkKey: String? = null

        private val lifecycleCallbacks = mutableListOf<PNNotificationLifecycleCallbacks>()

        @JvmStatic
        fun setLogLevel(level: PNLogLevel) {
            logLevel = level
        }

        /** Configures the SDK for [sdkKey]; nothing is sent anywhere by this stand-in. */
        @JvmStatic
        fun setConfiguration(sdkKey: String, context: Context) {
            this.sdkKey = sdkKey
            Log.println(logLevel.priority, TAG, "Configured with SDK key of length ${sdkKey.length}")
        }

        @JvmStatic
        fun registerNotificationLifecycleCallbacks(callbacks: PNNotificationLifecycleCallbacks) {
            synchronized(lifecycleCallbacks) { lifecycleCallbacks.add(callbacks) }
        }

        /** Log message for a failed SDK start. */
        @JvmStatic
        fun a(error: Throwable): String = "Pushly SDK could not start: ${error.message}"

        /** Log message for a ready callback that the SDK hands its instance to. */
        @JvmStatic
        fun a(callback: Function2<*, *, *>): String = "Pushly SDK ready: handing the SDK to $callback"

        /** Log message for a failed SDK call made before the SDK was ready. */
        @JvmStatic
        fun b(error: Throwable): String = "Pushly SDK call failed before the SDK was ready: ${error.message}"
    }
}
