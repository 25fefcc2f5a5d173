// Stand-in for Pushly's PNAnimationConfig (the Pushly SDK is not served here).
package com.pushly.android.models

/** Whether an app message animates in and out. */
sealed class PNAnimationConfig {
    object Disabled : PNAnimationConfig() {
        @JvmStatic
        fun a(): String = "App message animation is turned off"
    }

    object Enabled : PNAnimationConfig() {
        @JvmStatic
        fun a(): String = "App message animation is turned on"
    }
}
