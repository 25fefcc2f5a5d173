// Stand-in for Pushly's PushSDK entry point (the Pushly SDK is not served here).
package com.pushly.android

import android.content.Context
import android.util.Log
import com.pushly.android.callbacks.PNNotificationLifecycleCallbacks
import com.pushly.android.enums.PNLogLevel

/** Process-wide SDK state: log level, configuration and notification callbacks. */
object PushSDK {
    private const val TAG = "PushSDK"

    @Volatile
    private var logLevel: PNLogLevel = PNLogLevel.INFO

    private val lifecycleCallbacks = mutableListOf<PNNotificationLifecycleCallbacks>()

    @JvmStatic
    fun setLogLevel(level: PNLogLevel) {
        logLevel = level
    }

    /** Configures the SDK for [sdkKey]; nothing is sent anywhere by this stand-in. */
    @JvmStatic
    fun setConfiguration(sdkKey: String, context: Context) {
        Log.println(logLevel.priority, TAG, "Configured with SDK key of length ${sdkKey.length}")
    }

    @JvmStatic
    fun registerNotificationLifecycleCallbacks(callbacks: PNNotificationLifecycleCallbacks) {
        synchronized(lifecycleCallbacks) { lifecycleCallbacks.add(callbacks) }
    }
}
