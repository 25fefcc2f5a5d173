// Stand-in for Compose UI's NestedScrollConnection (compose-ui is an AAR, not served here).
package androidx.compose.ui.input.nestedscroll

/** A node's part in nested scrolling: it takes the scroll its children leave over. */
interface NestedScrollConnection
