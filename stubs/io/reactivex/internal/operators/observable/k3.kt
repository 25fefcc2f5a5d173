// Stand-in for RxJava's replay buffer supplier and buffers as the bundled, renamed copy names them (k3, p3, w3); RxJava keeps its own package-private.
package io.reactivex.internal.operators.observable

/** The buffer that a replayed observable keeps its events in. */
interface p3

/** Supplies a new replay buffer for each connection. */
fun interface k3 {
    fun call(): p3
}

/** An unbounded replay buffer: keeps every event, starting with room for [capacityHint]. */
class w3(capacityHint: Int) : ArrayList<Any?>(capacityHint), p3
