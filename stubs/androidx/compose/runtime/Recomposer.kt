// Stand-in for Compose's Recomposer (compose-runtime is an AAR, not served here).
package androidx.compose.runtime

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.collection.MutableVector
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Keeps the recomposer's state ([w]) and the continuation of the frame awaiter ([r]), guarded by
 * the lock [c]. [e] is the cause the recomposer was closed with, if any; [d] is the job running
 * recomposition, if one runs; [t] says whether the recomposer was closed. [b] is its frame clock,
 * [i_2] the compositions invalidated and [j] those awaiting their changes' apply; [a] counts the
 * frames that applied changes.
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

    @JvmField
    val b: BroadcastFrameClock = BroadcastFrameClock()

    @JvmField
    var a: Long = 0L

    @JvmField
    val i_2: MutableVector<ControlledComposition> = MutableVector()

    @JvmField
    val j: MutableList<ControlledComposition> = mutableListOf()

    /** Called under [c]: whether a frame has work, i.e. frame calls await it. */
    fun d(): Boolean = b.hasAwaiters

    /** Whether any composition is invalidated or awaits the apply of its changes: the recompose step's work. */
    fun n(): Boolean {
        synchronized(c) { return i_2.size > 0 || j.isNotEmpty() }
    }

    /**
     * Recomposes [composition] for this frame; [composed] holds the compositions recomposed in it
     * already, which are skipped. Returns the composition whose changes are to be applied, or null.
     */
    fun j(composition: ControlledComposition, composed: MutableScatterSet<ControlledComposition>): ControlledComposition? =
        if (composed.add(composition)) composition else null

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
