// Stand-in for Pushly's PNNotification (the Pushly SDK is not served here).
package com.pushly.android.models

import kotlinx.serialization.json.JsonBuilder

/** A Pushly notification. */
class PNNotification {
    companion object {
        /** Json of the notification payload: fields it doesn't know are skipped. */
        @JvmStatic
        fun a(builder: JsonBuilder) {
            builder.ignoreUnknownKeys = true
        }
    }
}
