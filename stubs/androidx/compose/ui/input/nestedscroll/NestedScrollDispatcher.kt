// Stand-in for Compose UI's NestedScrollDispatcher (compose-ui is an AAR, not served here).
package androidx.compose.ui.input.nestedscroll

/** Dispatches nested-scroll events; holds the scope of the origin once it is attached. */
class NestedScrollDispatcher {
    var originNestedScrollScope: Any? = null
}
