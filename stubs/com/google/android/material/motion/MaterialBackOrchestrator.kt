// Stand-in for Material's MaterialBackOrchestrator (Material is an AAR, not served here).
package com.google.android.material.motion

import android.view.View
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

/** Hands the back gestures that reach [view]'s window to [onBack], ahead of other callbacks. */
class MaterialBackOrchestrator(private val onBack: Runnable, private val view: View) {
    fun startListeningForBackCallbacksWithPriorityOverlay() {
        view.findOnBackInvokedDispatcher()?.registerOnBackInvokedCallback(
            OnBackInvokedDispatcher.PRIORITY_OVERLAY,
            OnBackInvokedCallback { onBack.run() },
        )
    }
}
