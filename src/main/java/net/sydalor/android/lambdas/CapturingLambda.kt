package net.sydalor.android.lambdas

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.google.android.material.tabs.TabLayout

/**
 * Fills the accessibility node of [tab]'s view: while the tab is selected
 * it is marked selected and offers no click action. [kind] tells which use made it.
 */
class CapturingLambda(private val tab: TabLayout.Tab, kind: Int) : (AccessibilityNodeInfo) -> Unit {
    override fun invoke(info: AccessibilityNodeInfo) {
        val view = tab.view as View
        info.isSelected = view.isSelected
        if (view.isSelected) {
            info.isClickable = false
            info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK)
        }
    }
}
