// Stand-in for the Nativo SDK (closed, not served here).
package net.sydalor.sdk.injector

import android.view.MotionEvent
import android.view.View

/** Injects a standard display ad; a tap on its view is counted as a click. */
class NtvStandardDisplayAdInjector {
    var clickedView: View? = null
        private set

    companion object {
        /** Notes the view of a finished tap; leaves the touch to the view. */
        @JvmStatic
        fun a(injector: NtvStandardDisplayAdInjector, view: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) injector.clickedView = view
            return false
        }
    }
}
