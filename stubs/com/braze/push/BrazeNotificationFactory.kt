// Stand-in for Braze's BrazeNotificationFactory (the real SDK is not served here).
package com.braze.push

/** Builds Braze push notifications. */
class BrazeNotificationFactory {
    /**
     * Log messages of building a notification. Callers reach them through a null Companion
     * reference, so they are static members of this object.
     */
    object Companion {
        @JvmStatic
        fun b(): String = "Push notification has no title or body"

        @JvmStatic
        fun c(): String = "Could not build the push notification"
    }

    /** Named so as not to clash with the nested [Companion] object callers name. */
    companion object Messages {
        @JvmStatic
        fun a(): String = "Building the push notification"
    }
}
