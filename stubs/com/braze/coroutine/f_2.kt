// Stand-in for an obfuscated Braze SDK internal coroutine helper (the real SDK is not served here).
package com.braze.coroutine

/** Log messages of Braze's coroutine helpers. */
class f_2 {
    companion object {
        @JvmStatic
        fun b(): String = "Cancelling Braze's coroutine jobs"
    }
}
