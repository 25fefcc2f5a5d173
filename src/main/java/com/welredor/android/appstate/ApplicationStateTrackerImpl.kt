package com.welredor.android.appstate

import com.welredor.android.config.ConfigProvider
import io.reactivex.Completable
import net.sydalor.android.identity.DispatchingConsumer

import java.io.Closeable

/**
 * Tracks whether the app is in the foreground; [pause] records that it went to the background.
 * Its listening to the app's state is opened lazily: [openListening] opens it and [listening] holds it while it is open.
 */
class ApplicationStateTrackerImpl(private val configProvider: ConfigProvider) : ActivityTracker {
    @JvmField
    var listening: Closeable? = null

    @JvmField
    var openListening: (() -> Closeable?)? = null

    /** Whether the app is paused (in the background). */
    @Volatile
    var isPaused: Boolean = false
        private set

    fun pause() {
        isPaused = true
    }

    private var closeable: Closeable? = null

    /** When the app last used the SDK (epoch ms), 0 before it did. */
    @Volatile
    var lastActivityMillis: Long = 0L
        private set

    override fun trackActivity() {
        lastActivityMillis = System.currentTimeMillis()
    }

    /** Sets what [close] closes besides the listening. */
    fun setCloseable(closeable: Closeable) {
        synchronized(this) { this.closeable = closeable }
    }

    /** Opens the listening (once) when the first configuration arrives. */
    fun monitor(): Completable =
        configProvider.configuration.take(1).doOnNext(DispatchingConsumer(this, 14)).ignoreElements()

    /** Closes the listening, if open, and the closeable that was set. */
    fun close() {
        val (opened, set) = synchronized(this) { Pair(listening, closeable).also { listening = null; closeable = null } }
        opened?.close()
        set?.close()
    }

    /** Records that the app came to the foreground. */
    fun resume() {
        isPaused = false
    }
}
