package com.welredor.android.internal

import com.welredor.android.AdTracker
import com.welredor.android.EventProperties
import com.welredor.android.MediaTracker
import com.welredor.android.PageTracker
import com.welredor.android.ViewId
import com.welredor.android.logging.Logger

/** The part of the SDK's API that page trackers use: the log, the activity record and the queue of calls. */
interface PageTrackerSyntax : ActivityTrackerSyntax, FunctionQueueSyntax {
    val logger: Logger
}

/**
 * The part of the SDK's API that video trackers use: the log, the activity record and the SDK's
 * one open video tracker ([openVideoTracker]), which a closed tracker leaves.
 */
interface VideoTrackerSyntax : ActivityTrackerSyntax, FunctionQueueSyntax {
    val logger: Logger

    var openVideoTracker: `VideoTrackerSyntax$DefaultImpls$1`?

    /** [tracker] was closed: it is no longer the open video tracker (a newer one stays open). */
    fun onTrackerClosed(tracker: `VideoTrackerSyntax$DefaultImpls$1`) {
        if (openVideoTracker === tracker) openVideoTracker = null
    }

    /** A tracker was closed: logged, with the video tracker that stays open, if any. */
    fun onTrackerClose() {
        logger.d { "Tracker closed (open video tracker: ${openVideoTracker?.b?.s})" }
    }
}

/** The page tracker handed out for view [b]: [c] tracks its events, through the SDK's API [val$d]. */
class `PageTrackerSyntax$DefaultImpls$1`(
    @JvmField val b: ViewId,
    @JvmField val c: PageTracker,
    @JvmField val `val$d`: PageTrackerSyntax,
) {
    /** The page's viewed share (0 to 1) goes to the view's tracker. */
    fun updatePercentageViewed(percentageViewed: Float) = c.updatePercentageViewed(percentageViewed)
}

/** The video tracker handed out for view [b]: [c] tracks its events and playback, through the SDK's API [val$d]. */
class `VideoTrackerSyntax$DefaultImpls$1`(
    @JvmField val b: ViewId,
    @JvmField val c: MediaTracker,
    @JvmField val `val$d`: VideoTrackerSyntax,
)

/** The video ad tracker handed out by the SDK: [b] tracks its events; [logger] and [activityTracker] are the SDK's. */
class `VideoAdTrackerSyntax$DefaultImpls$1`(
    @JvmField val b: AdTracker,
    private val logger: Logger,
    private val activityTracker: ActivityTrackerSyntax,
) {
    /** Logs the ad event [name] of view [viewId] and records the activity, before the event is tracked. */
    fun a(viewId: ViewId, name: String, properties: EventProperties?) {
        logger.i { "Video ad event tracked (id: ${viewId.s})\nname: $name\n${properties?.let { "properties: $it" }}" }
        activityTracker.trackActivity()
    }
}
