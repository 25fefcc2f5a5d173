// Stand-in for Material Components' TabLayout (the Material AAR is not served here).
package com.google.android.material.tabs

import android.view.View

class TabLayout {

    /** One tab, shown by [view]; [text] is its label, and it is selected while its view is. */
    class Tab(val view: View) {
        var text: CharSequence? = null

        val isSelected: Boolean
            get() = view.isSelected
    }
}
