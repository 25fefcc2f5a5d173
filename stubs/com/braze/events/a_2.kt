// Stand-in for an obfuscated Braze SDK internal event class (the real SDK is not served here).
package com.braze.events

class a_2 {
    companion object {
        /** Log message naming the event being handled. */
        @JvmStatic
        fun a(event: e_2): String = "Handling event $event"
    }
}
