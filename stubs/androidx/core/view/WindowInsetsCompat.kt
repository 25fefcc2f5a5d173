// Stand-in for androidx.core's WindowInsetsCompat and OnApplyWindowInsetsListener (androidx.core is an AAR, not served here).
package androidx.core.view

import android.graphics.Insets
import android.view.View
import android.view.WindowInsets

/** Wraps the platform's [WindowInsets]. */
class WindowInsetsCompat private constructor(private val insets: WindowInsets) {
    /** The insets of the types in [typeMask], the largest per side. */
    fun getInsets(typeMask: Int): Insets = insets.getInsets(typeMask)

    object Type {
        @JvmStatic
        fun systemBars(): Int = WindowInsets.Type.systemBars()

        @JvmStatic
        fun displayCutout(): Int = WindowInsets.Type.displayCutout()

        @JvmStatic
        fun systemGestures(): Int = WindowInsets.Type.systemGestures()
    }

    companion object {
        /** Insets that are used up, so none are passed on. */
        @JvmField
        val CONSUMED = WindowInsetsCompat(WindowInsets.CONSUMED)
    }
}

fun interface OnApplyWindowInsetsListener {
    fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat
}
