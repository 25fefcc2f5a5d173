// Stand-in for an obfuscated Braze SDK internal trigger configuration (the real SDK is not served here).
package com.braze.triggers.config

/** Log messages of reading a trigger's display settings. */
class c_2 {
    companion object {
        @JvmStatic
        fun b(): String = "Trigger display settings could not be read"
    }
}
