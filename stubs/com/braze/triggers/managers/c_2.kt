// Stand-in for an obfuscated Braze SDK internal trigger manager (the real SDK is not served here).
package com.braze.triggers.managers

/** Log messages of the trigger re-eligibility store. */
class c_2 {
    companion object {
        @JvmStatic
        fun a(): String = "Could not read trigger re-eligibility"
    }
}
