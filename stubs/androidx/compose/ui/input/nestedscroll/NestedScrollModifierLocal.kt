// Stand-in for Compose UI's NestedScrollModifierLocal (compose-ui is an AAR, not served here).
package androidx.compose.ui.input.nestedscroll

import androidx.compose.ui.Modifier

/**
 * The nested-scroll modifier of a dispatcher and the [connection] that takes part in it; a() gives
 * the scope of its origin, read at each call.
 */
class NestedScrollModifierLocal(private val dispatcher: NestedScrollDispatcher, val connection: NestedScrollConnection) : Modifier {
    fun a(): Any? = dispatcher.originNestedScrollScope
        ?: error("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
}
