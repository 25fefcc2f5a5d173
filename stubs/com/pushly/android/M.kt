// Stand-in for an obfuscated Pushly SDK internal (the Pushly SDK is not served here).
package com.pushly.android

/** Log messages of the SDK's permission prompt. */
class M {
    companion object {
        @JvmStatic
        fun a(sdk: PushSDK): String = "Showing the notification permission prompt on $sdk"

        @JvmStatic
        fun b(sdk: PushSDK): String = "Notification permission prompt already answered on $sdk"
    }
}
