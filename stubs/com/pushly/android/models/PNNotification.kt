// Stand-in for Pushly's PNNotification (the Pushly SDK is not served here).
package com.pushly.android.models

/** Log messages of a Pushly notification. */
class PNNotification {
    companion object {
        @JvmStatic
        fun c(id: String?): String = "Received notification $id"
    }
}
