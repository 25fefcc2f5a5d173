package com.welredor.android.appstate

/** Tracks whether the app is in use; [pause] records that it went to the background. */
class ApplicationStateTrackerImpl {
    /** Whether the app is paused (in the background). */
    @Volatile
    var isPaused: Boolean = false
        private set

    fun pause() {
        isPaused = true
    }
}
