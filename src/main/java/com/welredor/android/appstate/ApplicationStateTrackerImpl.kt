package com.welredor.android.appstate

import java.io.Closeable

/**
 * Tracks whether the app is in the foreground; [pause] records that it went to the background.
 * Its listening to the app's state is opened lazily: [f] opens it and [e] holds it while it is open.
 */
class ApplicationStateTrackerImpl {
    @JvmField
    var e: Closeable? = null

    @JvmField
    var f: (() -> Closeable?)? = null

    /** Whether the app is paused (in the background). */
    @Volatile
    var isPaused: Boolean = false
        private set

    fun pause() {
        isPaused = true
    }
}
