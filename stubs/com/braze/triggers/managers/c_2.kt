// Stand-in for an obfuscated Braze SDK triggers manager (the real SDK is not served here).
package com.braze.triggers.managers

/** Log messages of a triggers manager. */
class c_2 {
    companion object {
        @JvmStatic
        fun a(count: Int): String = "Re-evaluating $count triggered actions"

        @JvmStatic
        fun a(): String = "Could not read trigger re-eligibility"
    }
}
