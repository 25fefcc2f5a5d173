// Stand-in for Compose UI's focus event modifier and focus state (compose-ui is an AAR, not served here).
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

/** The focus state that a focus event hands on. */
interface FocusState

/** A modifier told of each change of its element's focus state. */
interface FocusEventModifier : Modifier {
    fun onFocusEvent(focusState: FocusState)
}
