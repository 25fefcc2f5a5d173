// Stand-in for Braze's BrazeLogger (the real SDK is not served here).
package com.braze.support

/** Log messages of Braze's logger about its own settings. */
class BrazeLogger {
    companion object {
        @JvmStatic
        fun d(): String = "Log level changed"

        @JvmStatic
        fun f(level: Int): String = "Log level set to $level"
    }
}
