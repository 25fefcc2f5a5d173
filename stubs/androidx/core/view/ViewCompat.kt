// Stand-in for androidx.core's ViewCompat (androidx.core is an AAR, not served here).
package androidx.core.view

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.accessibility.AccessibilityViewCommand

/** View helpers of androidx.core. */
object ViewCompat {
    /**
     * Adds a custom accessibility action named [label] to [view]: it is offered with the view's
     * node info and runs [command] when performed. Returns the action's id. The view's accessibility
     * delegate set before keeps its other work.
     */
    @JvmStatic
    fun addAccessibilityAction(view: View, label: CharSequence, command: AccessibilityViewCommand): Int {
        val actionId = View.generateViewId()
        val previous = view.accessibilityDelegate
        view.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                if (previous != null) {
                    previous.onInitializeAccessibilityNodeInfo(host, info)
                } else {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                }
                info.addAction(AccessibilityNodeInfo.AccessibilityAction(actionId, label))
            }

            override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean = when {
                action == actionId -> command.perform(host, null)
                previous != null -> previous.performAccessibilityAction(host, action, args)
                else -> super.performAccessibilityAction(host, action, args)
            }
        }
        return actionId
    }

    /** Names [view] for shared-element transitions. */
    @JvmStatic
    fun setTransitionName(view: View, transitionName: String?) {
        view.transitionName = transitionName
    }
}
