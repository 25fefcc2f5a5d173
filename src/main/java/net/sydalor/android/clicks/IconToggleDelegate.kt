package net.sydalor.android.clicks

import android.view.View
import android.widget.EditText

/**
 * The end icon of a text or dropdown field: a tap toggles its checked state, shown as the icon's selected
 * state; [editText] is the field it belongs to, null until the field is attached. A toggle that follows a
 * recent one (recentlyToggled) only clears the flag.
 */
class IconToggleDelegate(val iconView: View) {
    var editText: EditText? = null
    var lastToggleTime: Long = Long.MAX_VALUE
    var recentlyToggled = false

    fun toggle() {
        if (recentlyToggled) {
            recentlyToggled = false
            return
        }
        iconView.isSelected = !iconView.isSelected
    }
}
