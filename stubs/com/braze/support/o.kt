// Stand-in for an obfuscated Braze SDK internal support class (the real SDK is not served here).
package com.braze.support

/** Log messages of reading the network state. */
class o {
    companion object {
        @JvmStatic
        fun a(networkType: Int): String = "Network type $networkType is not known"

        @JvmStatic
        fun b(): String = "Network state could not be read"

        @JvmStatic
        fun c(): String = "No network connection"
    }
}
