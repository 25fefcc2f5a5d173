// Stand-in for Play services' BackgroundDetector (play-services-basement is not served here).
package com.google.android.gms.common.api.internal

/** Tells its listeners when the process goes to or comes from the background. */
class BackgroundDetector {
    private val listeners = java.util.concurrent.CopyOnWriteArrayList<BackgroundStateChangeListener>()

    fun addListener(listener: BackgroundStateChangeListener) {
        listeners.add(listener)
    }

    fun onBackgroundStateChanged(background: Boolean) {
        listeners.forEach { it.onBackgroundStateChanged(background) }
    }

    fun interface BackgroundStateChangeListener {
        fun onBackgroundStateChanged(background: Boolean)
    }
}
