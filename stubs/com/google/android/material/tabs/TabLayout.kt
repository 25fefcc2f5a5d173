// Stand-in for Material Components' TabLayout (the Material AAR is not served here).
package com.google.android.material.tabs

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView

class TabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {

    /** One tab, shown by [view]. */
    class Tab(val view: View)
}
