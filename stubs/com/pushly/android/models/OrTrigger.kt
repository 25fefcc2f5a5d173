// Stand-in for Pushly's OrTrigger (the Pushly SDK is not served here).
package com.pushly.android.models

/** Log messages of a trigger that fires when any of its triggers does. */
class OrTrigger {
    companion object {
        @JvmStatic
        fun a(): String = "Or-trigger has no triggers"
    }
}
