package net.sydalor.android.lambdas

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.google.android.material.tabs.TabLayout
import net.sydalor.android.di.CallbackDispatcher

/**
 * Callbacks merged into one class: [kind] picks the body, run on the captured [first], [second]
 * and [third] values and the argument. Kind 8 fills a tab's accessibility node; kinds 10 and 11
 * handle the publishing of stored metrics.
 */
class CapturingLambda(
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
    private val third: Any?,
) : (Any?) -> Any? {
    constructor(tab: TabLayout.Tab, kind: Int) : this(tab, null, kind, null)

    override fun invoke(argument: Any?): Any? = when (kind) {
        // The metric-publishing bodies are CallbackDispatcher's, which takes the same values.
        10, 11 -> CallbackDispatcher(first, second, kind, third)(argument)
        else -> {
            val tab = first as TabLayout.Tab
            val info = argument as AccessibilityNodeInfo
            val view = tab.view as View
            info.isSelected = view.isSelected
            if (view.isSelected) {
                info.isClickable = false
                info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK)
            }
            Unit
        }
    }
}
