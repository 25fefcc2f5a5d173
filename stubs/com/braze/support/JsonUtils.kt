// Stand-in for Braze's JsonUtils (the real SDK is not served here).
package com.braze.support

/** Log messages of Braze's JSON helpers. */
class JsonUtils {
    companion object {
        @JvmStatic
        fun a(): String = "JSON object is null"

        @JvmStatic
        fun c(): String = "Could not read the JSON value"

        @JvmStatic
        fun f(): String = "Could not merge the JSON objects"

        @JvmStatic
        fun g(): String = "Could not convert the JSON array"
    }
}
