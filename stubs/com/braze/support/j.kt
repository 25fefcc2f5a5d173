// Stand-in for an obfuscated Braze SDK internal support class (the real SDK is not served here).
package com.braze.support

/** Log messages of reading intents. */
class j {
    companion object {
        @JvmStatic
        fun a(action: String?): String = "Intent with action $action received"
    }
}
