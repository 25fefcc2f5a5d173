// Stand-in for Material's SideSheetBehavior (obfuscated members; Material is an AAR, not served here).
package com.google.android.material.sidesheet

import android.view.View
import androidx.customview.widget.ViewDragHelper

/** Moves a side sheet with its drag helper [k]; [i] is its state (2 while settling). */
class SideSheetBehavior<V : View>(@JvmField var k: ViewDragHelper?) {
    @JvmField
    var i = 0

    /** Takes [state] as the sheet's state. */
    fun a(state: Int) {
        i = state
    }
}
