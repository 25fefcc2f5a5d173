package net.sydalor.android.display

import android.view.Display

/** Keeps the display a view is shown on; [display] is the last one reported. */
class DisplayTracker {
    @Volatile
    var display: Display? = null
        private set

    fun onDisplay(display: Display) {
        this.display = display
    }

    /** Watches the displays. */
    class Watcher {
        /** Told when the display changes. */
        fun interface Callback {
            fun onDisplayChanged(display: Display)
        }
    }
}
