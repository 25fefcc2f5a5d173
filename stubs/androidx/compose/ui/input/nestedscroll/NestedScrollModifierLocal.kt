// Stand-in for Compose UI's NestedScrollModifierLocal (compose-ui is an AAR, not served here).
package androidx.compose.ui.input.nestedscroll

/** The nested-scroll modifier local of a dispatcher; a() gives the scope of its origin, read at each call. */
class NestedScrollModifierLocal(private val dispatcher: NestedScrollDispatcher) {
    fun a(): Any? = dispatcher.originNestedScrollScope
        ?: error("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
}
