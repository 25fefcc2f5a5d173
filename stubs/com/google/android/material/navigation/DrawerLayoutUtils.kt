// Stand-in for Material's DrawerLayoutUtils (material is an AAR, not served here).
package com.google.android.material.navigation

import android.graphics.Color

object DrawerLayoutUtils {
    /** The alpha of the default drawer scrim color 0x99000000. */
    @JvmField
    val a: Int = Color.alpha(0x99000000.toInt())
}
