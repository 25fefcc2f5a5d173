// Stand-in for Compose UI's Modifier (compose-ui is an AAR, not served here).
package androidx.compose.ui

/** An element of a composable's decoration and behaviour chain. */
interface Modifier {
    /** The empty modifier. */
    companion object : Modifier
}
