// Stand-in for Pushly's PNNotification (the Pushly SDK is not served here).
package com.pushly.android.models

import android.graphics.Bitmap
import kotlinx.serialization.json.JsonBuilder

/** A Pushly notification and its log messages. */
class PNNotification {
    /** The notification's image, once it has been loaded. */
    @Volatile
    var image: Bitmap? = null

    companion object {
        /** Keeps the loaded [bitmap] as the notification's image. */
        @JvmStatic
        fun a(notification: PNNotification, bitmap: Bitmap) {
            notification.image = bitmap
        }

        /** Log message of [step] of the notification's work. */
        @JvmStatic
        fun a(notification: PNNotification, step: String): String = "Notification $notification: $step"

        /** Log message of [step] of the notification's work, with its [detail]. */
        @JvmStatic
        fun a(notification: PNNotification, step: String, detail: String): String = "Notification $notification: $step ($detail)"

        @JvmStatic
        fun c(id: String?): String = "Received notification $id"

        /** Json of the notification payload: fields it doesn't know are skipped. */
        @JvmStatic
        fun a(builder: JsonBuilder) {
            builder.ignoreUnknownKeys = true
        }
    }
}
