// Stand-in for Guava's AggregateFuture (obfuscated name; the served Guava keeps it package-private and unobfuscated).
package com.google.common.util.concurrent

import com.google.common.collect.ImmutableCollection
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicInteger

/** Completes with the values of its [remaining] input futures once each of them is done. */
class s(remaining: Int) : AbstractFuture<List<Any?>>() {
    private val remaining = AtomicInteger(remaining)

    /** One input is done; when none remains, completes with the values of [futures]. */
    fun j(futures: ImmutableCollection<out Future<*>>?) {
        if (remaining.decrementAndGet() == 0 && futures != null) {
            set(futures.map { Futures.getDone(it) })
        }
    }
}
