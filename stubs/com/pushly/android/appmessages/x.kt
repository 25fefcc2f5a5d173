// Stand-in for an obfuscated Pushly SDK internal app-message class (the Pushly SDK is not served here).
package com.pushly.android.appmessages

class x {
    companion object {
        /** Log message for an app-message event received from its web view. */
        @JvmStatic
        fun b(data: String): String = "App message event received: $data"
    }
}
