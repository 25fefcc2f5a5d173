package com.torneren.android.app.utils.kotlinextensions

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

/**
 * Lets [block] adjust the accessibility node info of this view each time it is built, after the
 * view has filled in its own values. Replaces any accessibility delegate set before.
 */
fun View.setAccessibilityNodeInfo(block: (AccessibilityNodeInfo) -> Any?) {
    accessibilityDelegate = object : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            block(info)
        }
    }
}

/** Shows this view when [visible], otherwise hides it without keeping its space. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Whether this view is shown (VISIBLE). */
val View.visible: Boolean
    get() = visibility == View.VISIBLE
