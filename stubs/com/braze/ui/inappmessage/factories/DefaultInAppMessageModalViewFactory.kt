// Stand-in for Braze's DefaultInAppMessageModalViewFactory (the real SDK is not served here).
package com.braze.ui.inappmessage.factories

import android.view.View
import android.view.ViewGroup

/** Builds the modal in-app message views. */
class DefaultInAppMessageModalViewFactory {
    companion object {
        /** A click on the modal's frame [frame] (outside the message) closes the message. */
        @JvmStatic
        fun b(factory: DefaultInAppMessageModalViewFactory, frame: View) {
            (frame.parent as? ViewGroup)?.removeView(frame)
        }
    }
}
