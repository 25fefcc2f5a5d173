// Stand-in for Braze's ViewUtils (the real SDK is not served here).
package com.braze.ui.support

import android.view.View
import android.view.ViewGroup

/** View helpers of Braze's UI; builds the log messages of their work. */
object ViewUtils {
    /** Log message of removing [view] from its parent [parent]. */
    @JvmStatic
    fun f(view: View, parent: ViewGroup): String = "Removed view $view from parent $parent"
}
