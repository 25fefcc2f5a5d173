package net.sydalor.android.lambdas

import androidx.compose.ui.input.focus.FocusDirectedInputEvent
import androidx.compose.ui.input.rotary.RotaryScrollEvent

import kotlin.jvm.internal.Lambda

/** Passes rotary scroll events to the callback; any other event is an error. **/
internal class FocusAwareRotaryCallback(private val focusAwareCallback: (RotaryScrollEvent) -> Boolean) : Lambda<Boolean>(1), Function1<FocusDirectedInputEvent, Boolean> {

    override fun invoke(event: FocusDirectedInputEvent): Boolean {
        return if (event is RotaryScrollEvent) {
            focusAwareCallback(event)
        } else {
            // error() throws IllegalStateException, so a non-rotary event never reaches the
            // callback.
            error("FocusAwareEvent is dispatched to the wrong FocusAwareParent.")
        }
    }
}
