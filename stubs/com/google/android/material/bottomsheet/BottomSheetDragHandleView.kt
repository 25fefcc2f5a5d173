// Stand-in for Material's BottomSheetDragHandleView (Material is an AAR, not served here).
package com.google.android.material.bottomsheet

import android.content.Context
import android.view.View

/** The handle of a bottom sheet; its accessibility action expands or collapses the sheet. */
class BottomSheetDragHandleView(context: Context) : View(context) {
    var isSheetExpanded = false
        private set

    /** Expands a collapsed sheet or collapses an expanded one; false while the handle is disabled. */
    fun a(): Boolean {
        if (!isEnabled) return false
        isSheetExpanded = !isSheetExpanded
        return true
    }
}
