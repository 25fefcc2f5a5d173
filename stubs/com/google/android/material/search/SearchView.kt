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

    /** The view in the bar's centre (a logo or hint), if any. */
    var centerView: View? = null

    /** The state of the bar's load animation. */
    @JvmField
    val g0 = LoadAnimationState()

    /** [a]: the callbacks told of the load animation; [d], [e]: its main and hint animators; [h]: whether the hint fades in. */
    class LoadAnimationState {
        @JvmField
        val a = java.util.LinkedHashSet<OnLoadAnimationCallback>()

        @JvmField
        var d: android.animation.AnimatorSet? = null

        @JvmField
        var e: android.animation.AnimatorSet? = null

        @JvmField
        var h = true
    }

    abstract class OnLoadAnimationCallback {
        open fun onAnimationStart() {}

        open fun onAnimationEnd() {}
    }
}

/** Ends the load animation of [state]: its callbacks are told and the main animator dropped. */
class a_2(private val state: SearchBar.LoadAnimationState) : android.animation.AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: android.animation.Animator) {
        state.a.forEach { it.onAnimationEnd() }
        state.d = null
    }
}

/** The animation helper of a SearchView: [j] is the view's edit text, [p] its bar. */
class g(@JvmField val j: View, @JvmField val p: SearchBar)
