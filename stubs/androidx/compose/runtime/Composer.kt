// Stand-in for Compose runtime's Composer and its helpers (Compose is served only as AARs).
@file:JvmName("ComposerKt")

package androidx.compose.runtime

import android.os.Trace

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

/** The composer that composable code calls: groups, remembered slots and change checks. */
interface Composer {
    fun startReplaceableGroup(key: Int)

    fun endReplaceableGroup()

    /** The value remembered in the next slot, or [Empty] when the slot was never written. */
    fun rememberedValue(): Any?

    /** Writes [value] into the slot that [rememberedValue] last read. */
    fun updateRememberedValue(value: Any?)

    /** Whether [value] differs from the one stored in the next slot; stores it when it does. */
    fun changed(value: Any?): Boolean

    companion object {
        /** Marks a slot that was never written. */
        @JvmField
        val Empty: Any = object {
            override fun toString() = "Empty"
        }
    }
}

/** Whether a composition trace is being recorded. */
fun isTraceInProgress(): Boolean = Trace.isEnabled()

/** Opens the trace section of the composable group [key] named by [info]. */
fun traceEventStart(key: Int, dirty1: Int, dirty2: Int, info: String) {
    Trace.beginSection(info.take(127))
}

/** Closes the trace section that [traceEventStart] opened last. */
fun traceEventEnd() {
    Trace.endSection()
}
