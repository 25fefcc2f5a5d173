// Stand-in for an obfuscated Braze SDK internal manager (the real SDK is not served here).
package com.braze.managers

/** Log messages of a Braze manager. */
class c0 {
    companion object {
        @JvmStatic
        fun a(arguments: List<Any?>): String = "Manager handling ${arguments.joinToString()}"
    }
}
