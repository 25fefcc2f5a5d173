// Stand-in for core-ktx's View visibility properties (androidx.core is an AAR, not served here).
package androidx.core.view

import android.view.View

/** True when the view is VISIBLE; setting it shows the view or hides it as GONE. */
inline var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

/** True when the view is INVISIBLE; setting it hides the view but keeps its space, or shows it. */
inline var View.isInvisible: Boolean
    get() = visibility == View.INVISIBLE
    set(value) {
        visibility = if (value) View.INVISIBLE else View.VISIBLE
    }
