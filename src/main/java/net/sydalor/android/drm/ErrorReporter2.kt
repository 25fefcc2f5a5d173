package net.sydalor.android.drm

import java.util.concurrent.CopyOnWriteArrayList

/** Told of the errors and the key and session events of DRM sessions. */
interface ErrorReporter2 : net.sydalor.android.errors.ErrorReporter2 {
    fun onKeysLoaded(source: Int, detail: Any?)

    fun onKeysRemoved(source: Int, detail: Any?)

    fun onKeysRestored(source: Int, detail: Any?)

    fun onSessionAcquired(source: Int, detail: Any?, state: Int)

    /** Tells each of its [reporters] the events of [source] and its [detail]. */
    class ErrorContext(source: Int, detail: Any?) : net.sydalor.android.errors.ErrorReporter2.ErrorContext(source, detail) {
        val reporters: MutableList<ErrorReporter2> = CopyOnWriteArrayList()

        fun onKeysLoaded() = reporters.forEach { it.onKeysLoaded(source, detail) }

        fun onKeysRemoved() = reporters.forEach { it.onKeysRemoved(source, detail) }

        fun onKeysRestored() = reporters.forEach { it.onKeysRestored(source, detail) }

        fun onSessionAcquired(state: Int) = reporters.forEach { it.onSessionAcquired(source, detail, state) }
    }
}
