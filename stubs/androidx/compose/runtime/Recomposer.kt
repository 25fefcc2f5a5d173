// Stand-in for Compose's Recomposer (compose-runtime is an AAR, not served here).
package androidx.compose.runtime

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Keeps the recomposer's state ([w]) and the continuation of the frame awaiter, guarded by the
 * lock [c]. [e] is the cause the recomposer was closed with, if any.
 */
class Recomposer {
    enum class State { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }

    @JvmField
    val c: Any = Any()

    @JvmField
    val w: MutableStateFlow<State> = MutableStateFlow(State.Inactive)

    @JvmField
    var e: Throwable? = null

    private var workContinuation: CancellableContinuation<Unit>? = null

    /**
     * Called under [c]: hands out (and clears) the waiting continuation when there is work to do;
     * at ShuttingDown or below the waiter is cancelled instead and null is returned.
     */
    fun c(): CancellableContinuation<Unit>? {
        if (w.value <= State.ShuttingDown) {
            workContinuation?.cancel(e)
            workContinuation = null
            return null
        }
        val continuation = workContinuation
        workContinuation = null
        return continuation
    }
}
