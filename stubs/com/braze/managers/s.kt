// Stand-in for an obfuscated Braze SDK internal manager (the real SDK is not served here).
package com.braze.managers

/** Log messages of Braze's internal manager s. */
class s {
    companion object {
        @JvmStatic
        fun a(): String = "Manager s: call started"
    }
}
