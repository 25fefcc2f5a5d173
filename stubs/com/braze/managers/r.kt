// Stand-in for an obfuscated Braze SDK internal manager (the real SDK is not served here).
package com.braze.managers

/** Log messages of Braze's internal manager r. */
class r {
    companion object {
        @JvmStatic
        fun c(): String = "Manager r: call started"

        @JvmStatic
        fun d(): String = "Manager r: call finished"
    }
}
