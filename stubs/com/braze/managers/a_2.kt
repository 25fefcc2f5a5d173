// Stand-in for an obfuscated Braze SDK internal manager (the real SDK is not served here).
package com.braze.managers

/** Log messages of Braze's internal manager a. */
class a_2 {
    companion object {
        @JvmStatic
        fun a(exception: Exception): String = "Manager call failed: ${exception.message}"
    }
}
