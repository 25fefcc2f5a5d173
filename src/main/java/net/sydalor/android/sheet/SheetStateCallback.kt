package net.sydalor.android.sheet

import android.view.View
import net.sydalor.android.dispatch9.TaskDispatcher

/** Keeps a side sheet ([behavior]) settling towards [targetState], one animation frame at a time, on [view]. */
class SheetStateCallback(val behavior: Any, private val view: View) {
    var settlingPosted = false
    var targetState = 0

    fun continueSettlingToState(state: Int) {
        targetState = state
        if (!settlingPosted) {
            view.postOnAnimation(TaskDispatcher(this, 21))
            settlingPosted = true
        }
    }
}
