// Stand-in for Material's SearchView and SearchBar (material is an AAR, not served here).
package com.google.android.material.search

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

/** A full-screen search view over its edit text; [softInputMode] is its window's. */
class SearchView(context: Context) : FrameLayout(context) {
    val editText = EditText(context).also(::addView)
    var softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

    /** Whether the window leaves the layout alone when the keyboard shows. */
    fun b(): Boolean = softInputMode and WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST ==
        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING

    fun clearFocusAndHideKeyboard() {
        editText.clearFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(editText.windowToken, 0)
    }
}

/** The search bar that opens a [SearchView]; [textView] shows its text. */
class SearchBar(context: Context) : FrameLayout(context) {
    val textView = TextView(context).also(::addView)
}

/** The animation helper of a SearchView: [j] is the view's edit text, [p] its bar. */
class g(@JvmField val j: View, @JvmField val p: SearchBar)
