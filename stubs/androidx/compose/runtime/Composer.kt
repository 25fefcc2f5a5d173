// Stand-in for Compose runtime's Composer helpers (Compose is served only as AARs).
@file:JvmName("ComposerKt")

package androidx.compose.runtime

/** Fails with a Compose runtime error naming [message]. */
fun composeRuntimeError(message: String): Nothing =
    throw IllegalStateException("Compose runtime internal error: $message")
