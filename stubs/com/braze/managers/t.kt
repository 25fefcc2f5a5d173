// Stand-in for an obfuscated Braze SDK internal manager (the real SDK is not served here).
package com.braze.managers

/** Log messages of Braze's internal manager t. */
class t {
    companion object {
        @JvmStatic
        fun a(): String = "Manager t: call started"
    }
}
