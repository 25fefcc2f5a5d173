// Stand-in for Compose runtime's StateObjectImpl and ReaderKind (compose-runtime is an AAR, not served here).
package androidx.compose.runtime.snapshots

import java.util.concurrent.atomic.AtomicInteger

/** A kind of reader of state objects, as a bit [mask]. */
@JvmInline
value class ReaderKind(val mask: Int)

/** A state object that remembers which kinds of reader have read it. */
open class StateObjectImpl {
    private val readerKinds = AtomicInteger(0)

    /** Records that a reader of kind [reader] read this object. */
    fun recordReadIn(reader: ReaderKind) {
        readerKinds.getAndUpdate { it or reader.mask }
    }
}
