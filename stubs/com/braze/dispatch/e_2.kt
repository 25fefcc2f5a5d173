// Stand-in for an obfuscated Braze SDK internal dispatch class (the real SDK is not served here).
package com.braze.dispatch

/** Log messages of the dispatch loop. */
class e_2 {
    companion object {
        @JvmStatic
        fun a(): String = "Dispatch loop interrupted"
    }
}
