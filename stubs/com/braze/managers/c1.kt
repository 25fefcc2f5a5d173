// Stand-in for an obfuscated Braze SDK internal manager (the real SDK is not served here).
package com.braze.managers

import com.braze.events.internal.t

/** Log messages of Braze's internal manager c1. */
class c1 {
    companion object {
        @JvmStatic
        fun a(manager: y0): String = "Handing the call on to $manager"

        @JvmStatic
        fun a(event: t): String = "Received internal event $event"
    }
}
