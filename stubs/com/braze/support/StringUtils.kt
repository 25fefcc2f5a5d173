// Stand-in for Braze's StringUtils (the real SDK is not served here).
package com.braze.support

/** Log messages of the string helpers. */
class StringUtils {
    companion object {
        @JvmStatic
        fun a(): String = "String is null or blank"

        @JvmStatic
        fun b(original: String?, truncated: String?): String = "Shortened $original to $truncated"
    }
}
