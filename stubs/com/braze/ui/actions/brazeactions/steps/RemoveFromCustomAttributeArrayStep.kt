// Stand-in for Braze's RemoveFromCustomAttributeArrayStep (the real SDK is not served here).
package com.braze.ui.actions.brazeactions.steps

import com.braze.BrazeUser

/** The action step that removes a value from a custom attribute array of the user. */
class RemoveFromCustomAttributeArrayStep {
    companion object {
        /** Removes the step's second argument from the array attribute named by its first. */
        @JvmStatic
        fun a(data: StepData, user: BrazeUser): Boolean =
            user.removeFromCustomAttributeArray(data.firstArg.toString(), data.secondArg.toString())
    }
}
