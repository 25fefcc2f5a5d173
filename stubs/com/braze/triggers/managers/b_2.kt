// Stand-in for an obfuscated Braze SDK internal trigger manager (the real SDK is not served here).
package com.braze.triggers.managers

/** Log messages of matching triggered actions to events. */
class b_2 {
    companion object {
        @JvmStatic
        fun c(actionId: String?, event: String?): String = "Triggered action $actionId does not match event $event"

        @JvmStatic
        fun d(actionId: String?, event: String?): String = "Triggered action $actionId matches event $event"

        @JvmStatic
        fun a(): String = "No triggered action matches the event"
    }
}
