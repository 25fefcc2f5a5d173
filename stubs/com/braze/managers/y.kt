// Stand-in for an obfuscated Braze SDK internal manager (the real SDK is not served here).
package com.braze.managers

/** Log messages of the session manager. */
class y {
    companion object {
        @JvmStatic
        fun a(): String = "Session ended"
    }
}
