// Stand-in for Braze's BrazePushReceiver (the real SDK is not served here).
package com.braze.push

import android.content.Intent

/** Braze's push broadcast receiver; its companion builds the receiver's log messages. */
class BrazePushReceiver {
    companion object {
        fun h(notificationId: Int): String = "Push receiver got notification id $notificationId"

        fun e(action: String?, notificationId: String?): String =
            "Push receiver got action $action for notification $notificationId"

        /** Log message of the receiver handling [intent] as [step]. */
        fun y(intent: Intent, step: String): String = "Push receiver $step intent with action ${intent.action}"
    }
}
