// Stand-in for an obfuscated Pushly SDK internal (the Pushly SDK is not served here).
package com.pushly.android

/** Starts of the SDK, in order. */
object y {
    val started = java.util.concurrent.CopyOnWriteArrayList<PushSDK>()

    /** Starts [sdk] once its configuration is set. */
    @JvmStatic
    fun b(sdk: PushSDK) {
        started += sdk
    }
}
