// Stand-in for an obfuscated Braze SDK internal manager (the real SDK is not served here).
package com.braze.managers

/** Log messages of Braze's internal manager b_2. */
class b_2 {
    companion object {
        @JvmStatic
        fun a(manager: b_2): String = "Running deferred call of $manager"
    }
}
