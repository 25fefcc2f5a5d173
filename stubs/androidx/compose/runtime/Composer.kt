// Stand-in for Compose runtime's Composer helpers (Compose is served only as AARs).
@file:JvmName("ComposerKt")

package androidx.compose.runtime

/** Fails with a Compose runtime error naming [message]. */
fun composeRuntimeError(message: String): Nothing =
    throw IllegalStateException("Compose runtime internal error: $message")

/** Composes content; [currentLocals] are the composition locals in force while content composes. */
class ComposerImpl {
    var currentLocals: PersistentCompositionLocalMap? = null
        private set

    /**
     * Composes movable [content] for [parameter] with [locals] provided, then restores the locals
     * that were in force; [force] composes it even where nothing it reads changed (always here).
     */
    fun n(content: MovableContent<Any?>, locals: PersistentCompositionLocalMap, parameter: Any?, force: Boolean) {
        val previous = currentLocals
        currentLocals = locals
        try {
            content.content(parameter)
        } finally {
            currentLocals = previous
        }
    }
}
