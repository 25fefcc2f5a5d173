package net.sydalor.android.coroutines

import com.torneren.android.app.utils.location.ActiveZipTracker

/**
 * Requests the current ZIP code from the tracker's zip getter; the result is not used.
 */
class ActiveZipRefresher(
    private val tracker: ActiveZipTracker
) {
    /**
     * Suspends until the ZIP lookup completes, so callers wait for it.
     */
    suspend fun refresh() {
        tracker.zipGetter.getCurrentZip()
    }
}
