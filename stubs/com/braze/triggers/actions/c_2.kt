// Stand-in for an obfuscated Braze SDK internal triggered-action helper (the real SDK is not served here).
package com.braze.triggers.actions

import com.braze.triggers.events.b_2

class c_2 {
    companion object {
        /** Log message of the trigger actions [actions] being read. */
        @JvmStatic
        fun a(actions: c_2): String = "Reading trigger actions $actions"

        /** Log message of the trigger actions [actions] being skipped. */
        @JvmStatic
        fun b(actions: c_2): String = "Skipping trigger actions $actions"

        /** Log message of the trigger event [event] matching an action. */
        @JvmStatic
        fun c(event: b_2): String = "Trigger event $event matched an action"

        /** Log message of the trigger event [event] matching no action. */
        @JvmStatic
        fun d(event: b_2): String = "Trigger event $event matched no action"
    }
}
