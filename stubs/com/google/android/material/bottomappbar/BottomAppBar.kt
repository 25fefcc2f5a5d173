// Stand-in for Material Components' BottomAppBar (Material is an AAR, not served here).
package com.google.android.material.bottomappbar

class BottomAppBar {
    companion object {
        /** The bar's default style resource; none is packaged here (0). */
        @JvmField
        var w0: Int = 0
    }
}
