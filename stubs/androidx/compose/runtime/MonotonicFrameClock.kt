// Stand-in for Compose runtime's MonotonicFrameClock and its default clocks (Compose is served only as AARs).
package androidx.compose.runtime

import android.view.Choreographer
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Runs a call on the next frame with the frame's time in nanoseconds. */
interface MonotonicFrameClock {
    suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R
}

/** The default clock where a main looper exists: the main thread's Choreographer frames. */
class a_2 : MonotonicFrameClock {
    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R =
        suspendCancellableCoroutine { cont ->
            val callback = Choreographer.FrameCallback { cont.resume(onFrame(it)) }
            Choreographer.getInstance().postFrameCallback(callback)
            cont.invokeOnCancellation { Choreographer.getInstance().removeFrameCallback(callback) }
        }

    companion object {
        @JvmField
        val b: a_2 = a_2()
    }
}

/** The fallback clock without a main looper: a frame every 16 ms. */
class c_2 : MonotonicFrameClock {
    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
        delay(16)
        return onFrame(System.nanoTime())
    }

    companion object {
        @JvmField
        val b: c_2 = c_2()
    }
}
