// Stand-in for Braze's BrazePushReceiver (the real SDK is not served here).
package com.braze.push

/** Braze's push broadcast receiver; its companion builds the receiver's log messages. */
class BrazePushReceiver {
    companion object {
        fun e(action: String?, notificationId: String?): String =
            "Push receiver got action $action for notification $notificationId"
    }
}
