package com.torneren.android.app.utils.kotlinextensions

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityManager

/** True while a screen reader (touch exploration) is on. */
fun Context.isScreenReaderEnabled(): Boolean {
    val manager = getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager ?: return false
    return manager.isEnabled && manager.isTouchExplorationEnabled
}

/** True while a screen reader (touch exploration) is on. */
// Read both as a call and as a property; the property's getter takes another JVM name.
val Context.isScreenReaderEnabled: Boolean
    @JvmName("screenReaderEnabled")
    get() = isScreenReaderEnabled()

/** Moves the screen reader's focus to this view and announces it. */
fun View.accessibilityFullFocus() {
    performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
}

/** Moves the screen reader's focus to [view] and announces it (called as a plain function too). */
@JvmName("accessibilityFullFocusOn")
fun accessibilityFullFocus(view: View) = view.accessibilityFullFocus()
