// Stand-in for an obfuscated Braze SDK internal support class (the real SDK is not served here).
package com.braze.support

/** Log messages of the main thread check. */
class n {
    companion object {
        @JvmStatic
        fun a(): String = "Called off the main thread"
    }
}
