// Stand-in for Compose runtime's recomposer globals (compose-runtime is an AAR, not served here).
package androidx.compose.runtime

/** The marker a frame holder keeps while a frame is pending. */
@JvmField
val b: Any = Any()

/** Throws an IllegalStateException with [message]. */
fun throwIllegalStateException(message: String): Nothing = throw IllegalStateException(message)
