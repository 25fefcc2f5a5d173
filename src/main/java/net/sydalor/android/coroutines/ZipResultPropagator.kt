/*
 * Forwards one ZIP result, fixed at construction, to the getter's listeners; because propagate
 * suspends, it must be called from a coroutine.
 */
package net.sydalor.android.coroutines

import com.torneren.android.app.utils.location.FeedActivityLocationGetter
import com.torneren.android.app.utils.location.ZipResult

/**
 * Propagates zip result to listeners.
 */
class ZipResultPropagator(
    private val getter: FeedActivityLocationGetter,
    private val zipResult: ZipResult
) {
    suspend fun propagate() {
        getter.propagateResultToListeners(zipResult)
    }
}
