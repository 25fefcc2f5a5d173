package net.sydalor.android.clicks

import android.view.View

/**
 * The end icon of a dropdown field: a tap toggles its checked state, shown as the icon's selected
 * state. A toggle that follows a recent one (recentlyToggled) only clears the flag.
 */
class IconToggleDelegate(val iconView: View) {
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
