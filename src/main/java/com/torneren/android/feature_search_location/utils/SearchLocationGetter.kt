package com.torneren.android.feature_search_location.utils

import com.torneren.android.app.utils.CoroutineDispatcherProvider
import kotlinx.coroutines.CoroutineScope

/**
 * The location search screen's current-location step, run in the screen's own coroutine scope
 * once the location permission request is answered.
 */
interface SearchLocationGetter : CoroutineScope {
    val dispatcherProvider: Lazy<CoroutineDispatcherProvider>

    /** Looks up the device's location and hands it to the screen. */
    suspend fun getAndDispatchLocationData()

    /** Tells the user that no location could be found; called on the UI dispatcher. */
    fun showNoLocationFoundError()
}
