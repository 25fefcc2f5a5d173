// Stand-in for Braze's BrazeProperties (the real SDK is not served here).
package com.braze.models.outgoing

/** Log messages about the properties of an event. */
class BrazeProperties {
    companion object {
        @JvmStatic
        fun b(): String = "Event properties are empty"

        @JvmStatic
        fun c(): String = "Could not copy the event properties"

        @JvmStatic
        fun d(): String = "Dropping an event property with a null value"

        @JvmStatic
        fun e(key: String?): String = "Event property key is not valid: $key"
    }
}
