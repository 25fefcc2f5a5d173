// Stand-in for Braze's PermissionUtils (the real SDK is not served here).
package com.braze.support

/** Log messages of Braze's permission helpers. */
class PermissionUtils {
    companion object {
        @JvmStatic
        fun a(): String = "Permission check needs a context"

        @JvmStatic
        fun c(): String = "Notification permission is granted"

        @JvmStatic
        fun e(): String = "Notification permission is not granted"

        @JvmStatic
        fun g(): String = "Location permission is granted"

        @JvmStatic
        fun i(): String = "Location permission is not granted"

        @JvmStatic
        fun j(): String = "Background location permission is granted"

        @JvmStatic
        fun k(): String = "Background location permission is not granted"

        @JvmStatic
        fun l(): String = "Permission prompt was already shown"

        @JvmStatic
        fun b(sdkInt: Int): String = "Permission not needed below SDK $sdkInt"

        @JvmStatic
        fun d(requestCode: Int): String = "Requesting permission with request code $requestCode"

        @JvmStatic
        fun f(sdkInt: Int): String = "Device runs SDK $sdkInt"
    }
}
