// Stand-in for Material Components' TabLayout (the Material AAR is not served here).
package com.google.android.material.tabs

import android.view.View

class TabLayout {

    /** One tab, shown by [view]. */
    class Tab(val view: View)
}
