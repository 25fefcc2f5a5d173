// Stand-in for an obfuscated Braze SDK internal dispatch class (the real SDK is not served here).
package com.braze.dispatch

/** Log messages of the dispatch manager's start and stop. */
class c_2 {
    companion object {
        @JvmStatic
        fun a(): String = "Dispatch manager started"

        @JvmStatic
        fun b(): String = "Dispatch manager stopped"
    }
}
