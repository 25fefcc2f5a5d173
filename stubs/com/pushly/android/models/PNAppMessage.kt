// Stand-in for Pushly's PNAppMessage (the Pushly SDK is not served here).
package com.pushly.android.models

/** Log messages of an app message. */
class PNAppMessage {
    companion object {
        @JvmStatic
        fun a(): String = "App message has no content to show"

        @JvmStatic
        fun b(): String = "App message could not be shown"
    }
}
