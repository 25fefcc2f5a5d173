// Stand-in for Braze's DefaultInAppMessageViewWrapper (the real SDK is not served here).
package com.braze.ui.inappmessage

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat

/** Braze's in-app message view wrapper: its log messages and the insets of the message view. */
class DefaultInAppMessageViewWrapper {
    companion object {
        @JvmStatic
        fun k(keyCode: Int): String = "In-app message view got key $keyCode"

        /** A click on the message view [view]: the message closes (leaves its parent). */
        @JvmStatic
        fun s(wrapper: DefaultInAppMessageViewWrapper, view: View) {
            Log.d("DefaultInAppMessageViewWrapper", "In-app message view clicked, closing it")
            (view.parent as? ViewGroup)?.removeView(view)
        }

        @JvmStatic
        fun r(height: Int): String = "In-app message view height set to $height"

        /** Keeps [inAppMessageView] clear of the system bars of [parent]; the insets go on unchanged. */
        @JvmStatic
        fun m(
            wrapper: DefaultInAppMessageViewWrapper,
            inAppMessageView: View,
            parent: View,
            insets: WindowInsetsCompat,
        ): WindowInsetsCompat {
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            inAppMessageView.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            return insets
        }
    }
}
