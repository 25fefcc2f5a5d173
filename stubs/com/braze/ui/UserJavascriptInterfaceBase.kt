// Stand-in for Braze's in-app message JavaScript user interface (the real SDK is not served here).
package com.braze.ui

import com.braze.BrazeUser
import com.braze.enums.Gender
import com.braze.enums.Month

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

        /** Sets [user]'s date of birth when the page gave all of [year], [month] and [day]. */
        @JvmStatic
        fun j(year: Int?, month: Month?, day: Int?, user: BrazeUser): Boolean =
            year != null && month != null && day != null && user.setDateOfBirth(year, month, day)

        /** Sets [user]'s location attribute [key] when the page gave both coordinates. */
        @JvmStatic
        fun l(key: String?, latitude: Double?, longitude: Double?, user: BrazeUser): Boolean =
            key != null && latitude != null && longitude != null &&
                user.setLocationCustomAttribute(key, latitude, longitude)
    }
}
