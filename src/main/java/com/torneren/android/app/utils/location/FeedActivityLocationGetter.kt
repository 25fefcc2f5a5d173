package com.torneren.android.app.utils.location

import kotlinx.coroutines.CoroutineScope

/**
 * Gets the user's location ZIP code for a feed screen and hands the result to the screen's
 * listeners, in the screen's own coroutine scope.
 */
interface FeedActivityLocationGetter : CoroutineScope {
    val zipGetter: IZipGetter

    /** Passes [zipResult] to every listener; called on the main thread. */
    fun propagateResultToListeners(zipResult: ZipResult)
}
