// Stand-in for an obfuscated Braze SDK internal manager (the real SDK is not served here).
package com.braze.managers

/** Log messages of Braze's internal manager i. */
class i {
    companion object {
        @JvmStatic
        fun a(manager: i): String = "Running deferred call of $manager"
    }
}
