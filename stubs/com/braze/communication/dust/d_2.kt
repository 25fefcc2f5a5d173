// Stand-in for an obfuscated Braze SDK internal of the dust connection (the real SDK is not served here).
package com.braze.communication.dust

/** Log messages of the dust connection. */
class d_2 {
    companion object {
        @JvmStatic
        fun a(exception: Exception): String = "Dust connection failed: ${exception.message}"
    }
}
