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
    }
}
