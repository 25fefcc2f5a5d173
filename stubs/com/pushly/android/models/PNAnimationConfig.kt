// Stand-in for Pushly's PNAnimationConfig (the Pushly SDK is not served here).
package com.pushly.android.models

import kotlinx.serialization.json.JsonBuilder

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

    /** Reads the config from JSON, as a boolean or an object. */
    object Serializer {
        /** Its Json: lenient, fields it doesn't know are skipped. */
        @JvmStatic
        fun a(builder: JsonBuilder) {
            builder.ignoreUnknownKeys = true
            builder.isLenient = true
        }
    }
}
