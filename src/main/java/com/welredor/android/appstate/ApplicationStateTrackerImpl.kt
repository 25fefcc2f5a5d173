package com.welredor.android.appstate

import io.reactivex.Completable
import net.sydalor.android.identity.DispatchingConsumer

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

    /** Sets what listening to the app's state opens: [closeable], closed again by [close]. */
    fun setCloseable(closeable: Closeable) {
        f = { closeable }
    }

    /** Opens the listening (once) while it is subscribed. */
    fun monitor(): Completable = Completable.fromAction { DispatchingConsumer(this, 14).accept(Unit) }

    /** Closes the listening, if open. */
    fun close() {
        synchronized(this) { e.also { e = null } }?.close()
    }

    /** Records that the app came to the foreground. */
    fun resume() {
        isPaused = false
    }
}
