// Stand-in for Material Components' ViewUtils (Material is an AAR, not served here).
package com.google.android.material.internal

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object ViewUtils {
    /** Focuses [view] and shows the soft keyboard for it ([useWindowInsetsController] is not used here). */
    @JvmStatic
    fun requestFocusAndShowKeyboard(view: View, useWindowInsetsController: Boolean) {
        view.requestFocus()
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
