// Stand-in for Braze's InAppMessageImmersiveBaseView (the real SDK is not served here).
package com.braze.ui.inappmessage.views

import android.view.View

/** Log messages of Braze's immersive in-app message view, and its focus step. */
class InAppMessageImmersiveBaseView {
    companion object {
        @JvmStatic
        fun d(keyCode: Int): String = "Immersive in-app message view got key $keyCode"

        /** Gives [view] the focus, also in touch mode. */
        @JvmStatic
        fun f(view: View) {
            view.isFocusableInTouchMode = true
            view.requestFocus()
        }
    }
}
