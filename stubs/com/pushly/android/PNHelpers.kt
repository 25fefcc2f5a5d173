// Stand-in for Pushly's PNHelpers (the Pushly SDK is not served here).
package com.pushly.android

/** Log messages of Pushly's helpers. */
class PNHelpers {
    companion object {
        @JvmStatic
        fun d(): String = "Could not read the Pushly settings"
    }
}
