/*
 * Fetches a location in three steps that run in a fixed order: a zip-fetch block on the main
 * thread, a suspend call for the current ZIP, and propagation of that result on the main thread.
 */
package net.sydalor.android.coroutines

import com.torneren.android.app.utils.location.FeedActivityLocationGetter
import com.torneren.android.app.utils.location.ZipFetchCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocationFetchCoroutine(private val getter: FeedActivityLocationGetter) {

    suspend fun performLocationFetch() {
        withContext(Dispatchers.Main, ZipFetchCoroutine(getter))
        // This call runs in the caller's context, between the two main-thread steps.
        val result = getter.zipGetter.getCurrentZip()
        withContext(Dispatchers.Main) {
            ZipResultPropagator(getter, result).propagate()
        }
    }
}
