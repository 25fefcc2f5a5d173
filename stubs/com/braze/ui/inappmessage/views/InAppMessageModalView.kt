// Stand-in for Braze's InAppMessageModalView (the real SDK is not served here).
package com.braze.ui.inappmessage.views

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/** The view of a modal in-app message. */
class InAppMessageModalView(context: Context) : FrameLayout(context) {
    companion object {
        /** A click on the modal's close control [clicked]: the modal view leaves its parent. */
        @JvmStatic
        fun k(modalView: InAppMessageModalView, clicked: View) {
            (modalView.parent as? ViewGroup)?.removeView(modalView)
        }
    }
}
