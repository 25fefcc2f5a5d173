// Stand-in for an obfuscated Pushly SDK internal app-message class (the Pushly SDK is not served here).
package com.pushly.android.appmessages

class k {
    companion object {
        /** Log message for an app-message failure. */
        @JvmStatic
        fun a(appMessage: k, error: Throwable): String = "App message $appMessage failed: ${error.message}"
    }
}
