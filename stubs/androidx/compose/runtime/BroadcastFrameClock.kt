// Stand-in for Compose runtime's BroadcastFrameClock (compose-runtime is an AAR, not served here).
package androidx.compose.runtime

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** A frame clock whose frames are sent by hand: [sendFrame] runs every awaiting frame call. */
class BroadcastFrameClock : MonotonicFrameClock {
    private val awaiters = mutableListOf<(Long) -> Unit>()

    /** Whether a frame call waits for the next frame. */
    val hasAwaiters: Boolean get() = synchronized(awaiters) { awaiters.isNotEmpty() }

    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R =
        suspendCancellableCoroutine { cont ->
            val awaiter: (Long) -> Unit = { cont.resume(onFrame(it)) }
            synchronized(awaiters) { awaiters.add(awaiter) }
            cont.invokeOnCancellation { synchronized(awaiters) { awaiters.remove(awaiter) } }
        }

    /** Runs the frame calls waiting now with the frame time [timeNanos]. */
    fun sendFrame(timeNanos: Long) {
        val toRun = synchronized(awaiters) { awaiters.toList().also { awaiters.clear() } }
        toRun.forEach { it(timeNanos) }
    }
}
