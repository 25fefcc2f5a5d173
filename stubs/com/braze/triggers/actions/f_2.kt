// Stand-in for an obfuscated Braze SDK internal triggered-action class (the real SDK is not served here).
package com.braze.triggers.actions

class f_2 {
    companion object {
        /** Log message naming the triggered action. */
        @JvmStatic
        fun a(action: f_2): String = "Triggered action $action"

        /** Log message of a triggered action without a re-eligibility period. */
        @JvmStatic
        fun d(): String = "Triggered action has no re-eligibility period"
    }
}
