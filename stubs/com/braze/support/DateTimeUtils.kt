// Stand-in for Braze's DateTimeUtils (the real SDK is not served here).
package com.braze.support

/** Log messages of Braze's date helpers. */
class DateTimeUtils {
    companion object {
        @JvmStatic
        fun a(): String = "Could not format the date"

        @JvmStatic
        fun c(): String = "Could not parse the date"
    }
}
