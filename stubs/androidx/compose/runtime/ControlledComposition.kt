// Stand-in for Compose's ControlledComposition (compose-runtime is an AAR, not served here).
package androidx.compose.runtime

/** A composition driven by a Recomposer; it is told of the state objects read and written in it. */
interface ControlledComposition {
    /** Records that [value] was written, so the scopes that read it recompose. */
    fun recordWriteOf(value: Any)

    /** Records that the scope being composed read [value]. */
    fun recordReadOf(value: Any)

    /** Applies the changes its last recomposition made. */
    fun applyChanges()
}
