// Stand-in for Braze's DefaultInAppMessageViewWrapper (the real SDK is not served here).
package com.braze.ui.inappmessage

/** Log messages of Braze's in-app message view wrapper. */
class DefaultInAppMessageViewWrapper {
    companion object {
        @JvmStatic
        fun k(keyCode: Int): String = "In-app message view got key $keyCode"

        @JvmStatic
        fun r(height: Int): String = "In-app message view height set to $height"
    }
}
