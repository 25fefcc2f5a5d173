// Stand-in for the Hearst hub library's view helpers (the real library is not served here).
package com.hearst.android.hub.androidutils.miscellaneous

import android.view.View

/** Shows this view, or hides it without keeping its space. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
