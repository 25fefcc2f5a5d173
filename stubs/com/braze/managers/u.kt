// Stand-in for an obfuscated Braze SDK internal manager (the real SDK is not served here).
package com.braze.managers

/** Log messages of Braze's internal manager u. */
class u {
    companion object {
        @JvmStatic
        fun a(): String = "Manager u: call started"
    }
}
