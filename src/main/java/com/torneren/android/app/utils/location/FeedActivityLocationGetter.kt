package com.torneren.android.app.utils.location

/**
 * Gets the user's location ZIP code for a feed screen and hands the result to the screen's
 * listeners.
 */
interface FeedActivityLocationGetter {
    val zipGetter: IZipGetter

    /** Passes [zipResult] to every listener; called on the main thread. */
    fun propagateResultToListeners(zipResult: ZipResult)
}
