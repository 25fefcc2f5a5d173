// Stand-in for Braze's in-app message JavaScript user interface (the real SDK is not served here).
package com.braze.ui

import com.braze.BrazeUser
import com.braze.enums.Gender

/** The JavaScript interface through which an HTML in-app message changes the current user. */
open class UserJavascriptInterfaceBase {
    companion object {
        /** Runs [block] on [user], the current user once Braze has handed it over. */
        fun a(block: (BrazeUser) -> Any?, user: BrazeUser) {
            block(user)
        }

        /** Sets [gender] on [user], as the message's setGender call asked. */
        fun C(gender: Gender, user: BrazeUser) {
            user.setGender(gender)
        }
    }
}
