// Stand-in for an obfuscated Braze SDK internal connection class (the real SDK is not served here).
package com.braze.communication.dust

/** Log messages of a Braze streaming connection's set-up. */
class d_2 {
    companion object {
        @JvmStatic
        fun a(exception: Exception): String = "Streaming connection failed: ${exception.message}"

        @JvmStatic
        fun a(): String = "Streaming connection is turned off"
    }
}
