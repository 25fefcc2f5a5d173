/*
 * Routes touch-exploration changes from AccessibilityManager to one of four receivers chosen by
 * the integer type, casting target to the class that type expects. Type 0 adjusts an
 * IconToggleDelegate's icon, 1 notifies a MainDrawerActivity, 2 swaps version labels in
 * SettingsActivity, and any other value refreshes the ActionbarTray view model. A target of the
 * wrong class for its type throws ClassCastException only when the callback fires.
 */
package net.sydalor.android.clicks

import android.view.accessibility.AccessibilityManager

import com.torneren.android.app.customview.appbar.ActionbarTray
import com.torneren.android.app.drawer.MainDrawerActivity
import com.torneren.android.app.feature_settings.ui.SettingsActivity
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.utils.kotlinextensions.isScreenReaderEnabled
import com.torneren.android.app.utils.kotlinextensions.setVisible

import timber.log.Timber

class AccessibilityStateDispatcher(val target: Any, val type: Int): AccessibilityManager.TouchExplorationStateChangeListener {
    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        when(type) {
            0 -> {
                val interactiveDetector = (target as IconToggleDelegate)
                val editText = interactiveDetector.editText
                // The icon changes only when the field exists and its inputType is 0
                // (InputType.TYPE_NULL, a non-editable field); otherwise the icon keeps its
                // current importance.
                if (editText != null && editText.inputType == 0) {
                    // With exploration on, the icon gets 2 (IMPORTANT_FOR_ACCESSIBILITY_NO); with
                    // it off, 1 (IMPORTANT_FOR_ACCESSIBILITY_YES).
                    interactiveDetector.iconView.setImportantForAccessibility(if (enabled) 2 else 1)
                }
            }
            1 -> (target as MainDrawerActivity).onTouchExplorationChanged()
            2 -> {
                val tapHelper = (target as SettingsActivity)
                Timber.tag(tapHelper.LOG_TAG).d("Touch exploration toggled: $enabled")
                // The labels follow the activity's screen-reader state, not the enabled flag, and
                // exactly one of the two is shown after each change.
                val screenReaderEnabled = tapHelper.isScreenReaderEnabled
                tapHelper.binding.versionLabelWithoutEasterEggTv.setVisible(screenReaderEnabled)
                tapHelper.binding.versionLabelWithEasterEggLayout.setVisible(!screenReaderEnabled)
            }
            else -> (target as ActionbarTray).viewModelLazy.value.updateRotationBasedOnAccessibilitySettings()
        }
    }

}
