// Stand-in for an obfuscated Braze SDK internal manager (the real SDK is not served here).
package com.braze.managers

/** Log messages of the feature flags manager. */
class w {
    companion object {
        @JvmStatic
        fun g(): String = "Feature flags are disabled"

        @JvmStatic
        fun i(): String = "Refreshing the feature flags"

        @JvmStatic
        fun a(): String = "Could not refresh the feature flags"
    }
}
