// Stand-in for Compose's ControlledComposition (compose-runtime is an AAR, not served here).
package androidx.compose.runtime

/** A composition driven by a Recomposer; it is told of the state objects written to it. */
interface ControlledComposition {
    /** Records that [value] was written, so the scopes that read it recompose. */
    fun recordWriteOf(value: Any)
}
