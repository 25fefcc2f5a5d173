// Stand-in for Material's ToolbarUtils (Material is an AAR, not served here).
package com.google.android.material.internal

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

object ToolbarUtils {
    /** The bar's secondary action button (its last image button), or null when it has none. */
    @JvmStatic
    fun getSecondaryActionMenuItemView(toolbar: ViewGroup): View? =
        (0 until toolbar.childCount).map(toolbar::getChildAt).lastOrNull { it is ImageButton }
}
