// Stand-in for Compose UI's RotaryScrollEvent (compose-ui is an AAR, not served here).
package androidx.compose.ui.input.rotary

import androidx.compose.ui.input.focus.FocusDirectedInputEvent

/** A rotary-encoder scroll, with its scroll amounts in pixels and the time it happened. */
class RotaryScrollEvent(
    val verticalScrollPixels: Float,
    val horizontalScrollPixels: Float,
    val uptimeMillis: Long,
) : FocusDirectedInputEvent
