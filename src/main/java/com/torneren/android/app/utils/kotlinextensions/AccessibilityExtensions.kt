package com.torneren.android.app.utils.kotlinextensions

import android.content.Context
import android.view.accessibility.AccessibilityManager

/** True while a screen reader (touch exploration) is on. */
fun Context.isScreenReaderEnabled(): Boolean {
    val manager = getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager ?: return false
    return manager.isEnabled && manager.isTouchExplorationEnabled
}
