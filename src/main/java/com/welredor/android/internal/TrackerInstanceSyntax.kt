package com.welredor.android.internal

import com.welredor.android.logging.Logger

/**
 * The part of the SDK's API that keeps its one open tracker of a kind ([openTracker]): a new
 * tracker ends the one before it, and a closed tracker leaves.
 */
interface TrackerInstanceSyntax<T : Any> {
    val logger: Logger

    var openTracker: T?

    /** [tracker] was closed: it is no longer the open tracker (a newer one stays open). */
    fun onTrackerClosed(tracker: T) {
        if (openTracker === tracker) openTracker = null
    }

    /** A tracker was closed: logged, with the tracker that stays open, if any. */
    fun onTrackerClose() {
        logger.d { "Tracker closed (open tracker: $openTracker)" }
    }
}
