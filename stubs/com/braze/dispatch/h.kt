// Stand-in for an obfuscated Braze SDK internal dispatch class (the real SDK is not served here).
package com.braze.dispatch

/** Log messages of the dispatch queue. */
class h {
    companion object {
        @JvmStatic
        fun a(): String = "Dispatch queue is empty"

        @JvmStatic
        fun b(): String = "Dispatch queue flushed"

        @JvmStatic
        fun c(): String = "Dispatch queue paused"

        @JvmStatic
        fun d(): String = "Dispatch queue resumed"
    }
}
