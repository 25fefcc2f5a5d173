// Stand-in for Compose's Recomposer (compose-runtime is an AAR, not served here).
package androidx.compose.runtime

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Keeps the recomposer's state ([w]) and the continuation of the frame awaiter ([r]), guarded by
 * the lock [c]. [e] is the cause the recomposer was closed with, if any; [d] is the job running
 * recomposition, if one runs; [t] says whether the recomposer was closed.
 */
class Recomposer {
    enum class State { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }

    @JvmField
    val c: Any = Any()

    @JvmField
    val w: MutableStateFlow<State> = MutableStateFlow(State.Inactive)

    @JvmField
    var e: Throwable? = null

    @JvmField
    var d: Job? = null

    @JvmField
    var t: Boolean = false

    @JvmField
    var r: CancellableContinuation<Unit>? = null

    /**
     * Called under [c]: hands out (and clears) the waiting continuation when there is work to do;
     * at ShuttingDown or below the waiter is cancelled instead and null is returned.
     */
    fun c(): CancellableContinuation<Unit>? {
        if (w.value <= State.ShuttingDown) {
            r?.cancel(e)
            r = null
            return null
        }
        val continuation = r
        r = null
        return continuation
    }
}
