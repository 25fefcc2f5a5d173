// Stand-in for Braze's InAppMessageBase (the real SDK is not served here).
package com.braze.models.inappmessage

/** Log messages of Braze's in-app message model. */
class InAppMessageBase {
    companion object {
        @JvmStatic
        fun a(durationMillis: Int): String = "In-app message duration $durationMillis ms is too short, using the default"

        @JvmStatic
        fun d(orientation: Int): String = "In-app message orientation $orientation is not supported"
    }
}
