// Stand-in for an obfuscated Braze SDK internal manager (the real SDK is not served here).
package com.braze.managers

/** Log messages of the feature flags manager. */
class w {
    companion object {
        @JvmStatic
        fun a(): String = "Could not refresh the feature flags"
    }
}
