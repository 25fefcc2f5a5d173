// Stand-in for Braze's InAppMessageImmersiveBaseView (the real SDK is not served here).
package com.braze.ui.inappmessage.views

/** Log messages of Braze's immersive in-app message view. */
class InAppMessageImmersiveBaseView {
    companion object {
        @JvmStatic
        fun d(keyCode: Int): String = "Immersive in-app message view got key $keyCode"
    }
}
