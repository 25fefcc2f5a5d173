// Stand-in for an obfuscated Braze SDK internal triggered-action class (the real SDK is not served here).
package com.braze.triggers.actions

class g {
    companion object {
        /** Log message of [action] being checked against [event]. */
        @JvmStatic
        fun a(action: g, event: com.braze.triggers.events.b_2): String = "Checking triggered action $action against $event"
    }
}
