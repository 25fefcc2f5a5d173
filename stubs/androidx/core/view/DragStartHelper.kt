// Stand-in for androidx.core's DragStartHelper (androidx.core is an AAR, not served here).
package androidx.core.view

import android.view.InputDevice
import android.view.MotionEvent
import android.view.View

/** Starts a drag of [view] when a mouse moves it with the primary button held. */
class DragStartHelper(private val view: View, private val listener: OnDragStartListener) {
    private var dragging = false

    fun interface OnDragStartListener {
        fun onDragStart(view: View, helper: DragStartHelper): Boolean
    }

    fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE -> if (!dragging && event.isFromSource(InputDevice.SOURCE_MOUSE) &&
                event.buttonState and MotionEvent.BUTTON_PRIMARY != 0
            ) {
                dragging = listener.onDragStart(view, this)
                return dragging
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return false
    }

    /** What the listener reports for the drag it was asked to start. */
    fun onLongClick(v: View): Boolean = listener.onDragStart(v, this)
}
