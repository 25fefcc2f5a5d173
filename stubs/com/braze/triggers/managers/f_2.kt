// Stand-in for an obfuscated Braze SDK internal trigger manager (the real SDK is not served here).
package com.braze.triggers.managers

import com.braze.triggers.actions.g
import com.braze.triggers.actions.h

class f_2 {
    companion object {
        /** Log message naming a triggered action of kind [g]. */
        @JvmStatic
        fun a(action: g): String = "Trigger manager handling action $action"

        /** Log message naming a triggered action of kind [h]. */
        @JvmStatic
        fun e(action: h): String = "Trigger manager handling action $action"

        /** Log messages naming the triggered actions in [arguments]. */
        @JvmStatic
        fun b(arguments: List<Any?>): String = "Trigger manager handling actions ${arguments.joinToString()}"

        @JvmStatic
        fun c(arguments: List<Any?>): String = "Trigger manager matched actions ${arguments.joinToString()}"

        @JvmStatic
        fun d(arguments: List<Any?>): String = "Trigger manager found no action for ${arguments.joinToString()}"

        /** Log message of the trigger event [event] being handled. */
        @JvmStatic
        fun e(event: com.braze.triggers.events.b_2): String = "Trigger manager handling event $event"

        @JvmStatic
        fun b(event: com.braze.triggers.events.b_2): String = "Trigger manager found actions for event $event"

        @JvmStatic
        fun c(event: com.braze.triggers.events.b_2): String = "Trigger manager found no action for event $event"
    }
}
