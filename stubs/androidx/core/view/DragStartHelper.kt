// Stand-in for androidx.core's DragStartHelper (an AAR, not served here).
package androidx.core.view

import android.view.View

/** Starts a drag of [view] on a long click, through [listener]. */
class DragStartHelper(private val view: View, private val listener: OnDragStartListener) {

    fun interface OnDragStartListener {
        fun onDragStart(v: View, helper: DragStartHelper): Boolean
    }

    /** What the listener reports for the drag it was asked to start. */
    fun onLongClick(v: View): Boolean = listener.onDragStart(v, this)
}
