// Stand-in for Braze's BrazeNotificationActionUtils (the real SDK is not served here).
package com.braze.push

/** Log messages of the push notification action buttons. */
class BrazeNotificationActionUtils {
    /**
     * Braze's class adds action buttons to push notifications and handles their clicks, but this
     * stub only returns fixed message strings.
     */
    companion object {
        @JvmStatic
        fun b(): String = "Notification action has no type"

        @JvmStatic
        fun c(): String = "Notification action button was clicked"

        @JvmStatic
        fun d(): String = "Could not log the notification action click"

        @JvmStatic
        fun e(): String = "Could not start the notification action"

        @JvmStatic
        fun f(): String = "Closing the notification after its action"

        @JvmStatic
        fun g(): String = "Could not open the URI of the notification action"

        @JvmStatic
        fun i(): String = "Notification action has no extras"

        @JvmStatic
        fun j(type: String?): String = "Unknown notification action type: $type"

        @JvmStatic
        fun k(type: String?): String = "Handling notification action of type: $type"
    }
}
