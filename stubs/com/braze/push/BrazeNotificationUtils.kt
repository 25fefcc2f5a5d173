// Stand-in for Braze's BrazeNotificationUtils (the real SDK is not served here).
package com.braze.push

/** Log messages of the push notification helpers. */
class BrazeNotificationUtils {
    /**
     * Braze's class holds the helpers that build, show and cancel notifications, but this stub
     * only formats fixed message strings.
     */
    companion object {
        @JvmStatic
        fun Y(notificationId: Int): String = "Cancelling notification $notificationId"

        @JvmStatic
        fun Z(notificationId: Int): String = "Showing notification $notificationId"

        @JvmStatic
        fun d(notificationId: Int): String = "Notification $notificationId was dismissed"

        @JvmStatic
        fun s(priority: Int): String = "Notification priority $priority is not valid, using the default"

        @JvmStatic
        fun h(channelId: String?): String = "Notification channel $channelId does not exist, using the default channel"

        @JvmStatic
        fun U(target: String?): String = "Notification click opens: $target"

        @JvmStatic
        fun W(channelId: String?): String = "Using notification channel: $channelId"

        @JvmStatic
        fun s0(key: String?, value: String?): String = "Notification extra $key = $value"
    }
}
