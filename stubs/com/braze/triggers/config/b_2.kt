// Stand-in for an obfuscated Braze SDK internal trigger configuration (the real SDK is not served here).
package com.braze.triggers.config

/** Log messages of reading a trigger's configuration. */
class b_2 {
    companion object {
        @JvmStatic
        fun b(): String = "Trigger configuration could not be read"
    }
}
