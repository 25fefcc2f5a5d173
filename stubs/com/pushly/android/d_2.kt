// Stand-in for an obfuscated Pushly SDK internal e-commerce class (the Pushly SDK is not served here).
package com.pushly.android

/** Log messages of the SDK's e-commerce tracking. */
class d_2 {
    companion object {
        @JvmStatic
        fun a(sdk: PushSDK): String = "Tracking cart update on $sdk"

        @JvmStatic
        fun b(sdk: PushSDK): String = "Tracking purchase on $sdk"
    }
}
