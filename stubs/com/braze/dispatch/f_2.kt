// Stand-in for an obfuscated Braze SDK internal dispatch class (the real SDK is not served here).
package com.braze.dispatch

/** Log messages of the dispatch interval. */
class f_2 {
    companion object {
        @JvmStatic
        fun a(): String = "Dispatch interval reset"

        @JvmStatic
        fun d(): String = "Dispatch is offline"

        @JvmStatic
        fun e(): String = "Dispatch is online"

        @JvmStatic
        fun g(): String = "Dispatch interval lengthened"

        @JvmStatic
        fun h(): String = "Dispatch interval shortened"

        @JvmStatic
        fun j(): String = "Dispatch interval is zero, dispatching now"
    }
}
