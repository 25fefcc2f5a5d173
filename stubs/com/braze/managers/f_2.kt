// Stand-in for an obfuscated Braze SDK internal manager (the real SDK is not served here).
package com.braze.managers

/** Log messages of a Braze manager. */
class f_2 {
    companion object {
        @JvmStatic
        fun b(arguments: List<Any?>): String = "Manager handling ${arguments.joinToString()}"
    }
}
