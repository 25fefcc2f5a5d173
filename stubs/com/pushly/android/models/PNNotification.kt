// Stand-in for Pushly's PNNotification (the Pushly SDK is not served here).
package com.pushly.android.models

import kotlinx.serialization.json.JsonBuilder

/** A Pushly notification and its log messages. */
class PNNotification {
    companion object {
        @JvmStatic
        fun c(id: String?): String = "Received notification $id"

        /** Json of the notification payload: fields it doesn't know are skipped. */
        @JvmStatic
        fun a(builder: JsonBuilder) {
            builder.ignoreUnknownKeys = true
        }
    }
}
