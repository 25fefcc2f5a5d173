// Stand-in for Compose UI's NestedScrollModifierLocal (compose-ui is an AAR, not served here).
package androidx.compose.ui.input.nestedscroll

/** The nested-scroll modifier local; a() gives the value it provides, read at each call. */
class NestedScrollModifierLocal(private val provide: () -> Any?) {
    fun a(): Any? = provide()
}
