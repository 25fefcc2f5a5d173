// Stand-in for Braze's InAppMessageHtmlBaseView (the real SDK is not served here).
package com.braze.ui.inappmessage.views

/** Log messages of Braze's HTML in-app message view. */
class InAppMessageHtmlBaseView {
    companion object {
        @JvmStatic
        fun e(progress: Int): String = "HTML in-app message loaded $progress%"
    }
}
