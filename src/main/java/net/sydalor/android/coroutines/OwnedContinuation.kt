package net.sydalor.android.coroutines

import kotlinx.coroutines.CancellableContinuation

/** A mutex waiter: the [continuation] resumed once the lock is acquired for [owner]. */
class OwnedContinuation(
    @JvmField val continuation: CancellableContinuation<Unit>,
    @JvmField val owner: Any?,
)
