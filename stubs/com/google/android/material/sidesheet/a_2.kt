// Stand-in for Material's obfuscated SheetDialog (Material is an AAR, not served here).
package com.google.android.material.sidesheet

import android.app.Dialog
import android.content.Context

/**
 * A sheet dialog: [m] whether it can be cancelled, [n] whether a touch outside cancels it, [o]
 * whether [n] has been read from the theme or set.
 */
open class a_2(context: Context) : Dialog(context) {
    @JvmField var m = true
    @JvmField var n = true
    @JvmField var o = false

    override fun setCancelable(flag: Boolean) {
        super.setCancelable(flag)
        m = flag
    }
}
