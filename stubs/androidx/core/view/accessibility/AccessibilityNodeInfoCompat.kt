// Stand-in for androidx.core's AccessibilityNodeInfoCompat (androidx.core is an AAR, not served here).
package androidx.core.view.accessibility

import android.view.accessibility.AccessibilityNodeInfo

/** Wraps a platform [AccessibilityNodeInfo]; calls are passed on to it. */
class AccessibilityNodeInfoCompat(private val info: AccessibilityNodeInfo) {

    /** Sets the text that accessibility services read for this node. */
    fun setText(text: CharSequence?) {
        info.text = text
    }

    /** Marks this node as a heading, or not. */
    fun setHeading(heading: Boolean) {
        info.isHeading = heading
    }

    /** Marks this node as selected, or not. */
    fun setSelected(selected: Boolean) {
        info.isSelected = selected
    }

    /** Sets the description that accessibility services read for this node. */
    fun setContentDescription(description: CharSequence?) {
        info.contentDescription = description
    }

    companion object {
        /** The compat view of the platform [info]. */
        @JvmStatic
        fun wrap(info: AccessibilityNodeInfo) = AccessibilityNodeInfoCompat(info)
    }

    /** Writes the node's bounds in its parent's coordinates into [outBounds]. */
    @Suppress("DEPRECATION")
    fun getBoundsInParent(outBounds: android.graphics.Rect) {
        info.getBoundsInParent(outBounds)
    }
}
