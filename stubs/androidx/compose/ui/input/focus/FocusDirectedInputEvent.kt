// Stand-in for Compose UI's FocusDirectedInputEvent (compose-ui is an AAR, not served here).
package androidx.compose.ui.input.focus

/** An input event that is dispatched to the focused node. */
interface FocusDirectedInputEvent
