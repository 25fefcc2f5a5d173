// Stand-in for an obfuscated Braze SDK internal configuration class (the real SDK is not served here).
package com.braze.configuration

/** Log messages of reading configuration resources. */
class e_2 {
    companion object {
        @JvmStatic
        fun a(key: String?): String = "Read configuration resource $key"

        @JvmStatic
        fun c(key: String?): String = "Configuration resource $key not found"
    }
}
