package com.welredor.android.internal

import android.net.Uri
import com.welredor.android.AdTracker
import com.welredor.android.EventProperties
import com.welredor.android.MediaTracker
import com.welredor.android.PageTracker
import com.welredor.android.PageTrackerImpl
import com.welredor.android.MediaTrackerImpl
import com.welredor.android.ViewId
import com.welredor.android.context.ClientContextProvider
import com.welredor.android.event.TrackerType
import com.welredor.android.internal.mediatracker.toEventProperties
import com.welredor.android.logging.Logger
import com.welredor.android.metrics.ApiFunction
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import net.sydalor.android.callbacks3.AdViewTrackingTask
import net.sydalor.android.callbacks3.AdViewTrackingTaskRunner
import net.sydalor.android.callbacks3.DiagnosticMessages
import net.sydalor.android.callbacks3.DispatchAction
import net.sydalor.android.callbacks3.PageTrackerDispatch
import net.sydalor.android.callbacks3.PageTrackerTask
import net.sydalor.android.callbacks3.PercentageViewedUpdate
import net.sydalor.android.callbacks3.SdkTrackingFunction
import net.sydalor.android.callbacks3.TrackerCreator
import net.sydalor.android.callbacks3.TrackerFunction
import net.sydalor.android.callbacks3.VideoTrackerActivityHandler
import net.sydalor.android.di.CallbackDispatcher

/**
 * The part of the SDK's API that page trackers use: the log, the activity record, the queue of
 * calls, the event tracking and the SDK's one open page tracker ([openPageTracker]), which a
 * newer page tracker closes.
 */
interface PageTrackerSyntax : ActivityTrackerSyntax, FunctionQueueSyntax, MetricTrackerSyntax {
    val logger: Logger

    /** The scope of the page trackers' coroutines. */
    val coroutineScope: CoroutineScope

    val eventTrackerSyntax: EventTrackerSyntax

    val clientContextProvider: ClientContextProvider

    var openPageTracker: `PageTrackerSyntax$DefaultImpls$1`?

    /** [tracker] was closed: it is no longer the open page tracker (a newer one stays open). */
    fun onPageTrackerClosed(tracker: `PageTrackerSyntax$DefaultImpls$1`) {
        if (openPageTracker === tracker) openPageTracker = null
    }

    /** A tracker was closed: logged, with the page tracker that stays open, if any. */
    fun onTrackerClose() {
        logger.d { "Tracker closed (open page tracker: ${openPageTracker?.viewId?.s})" }
    }

    /**
     * The tracker of the page [title] at [url], opened from [referrer], with [properties] on its
     * events: it becomes the client context of later events and its view is aggregated once the
     * SDK runs; the page tracker open before it is closed.
     */
    fun createPageTracker(title: String, url: Uri?, referrer: Uri?, properties: EventProperties?): `PageTrackerSyntax$DefaultImpls$1` =
        ApiFunction.CREATE_PAGE_TRACKER.trackApiCall {
            val tracker = `PageTrackerSyntax$DefaultImpls$1`(this, properties, title, url, referrer)
            openPageTracker?.let { previous ->
                logger.i(message = DiagnosticMessages(1))
                previous.close()
            }
            openPageTracker = tracker
            queueFunction {
                it.clientContextRecorder.setViewId(tracker.viewId.s)
                it.clientContextRecorder.setTitle(title)
                it.clientContextRecorder.setUrl(url)
                it.clientContextRecorder.setReferrer(referrer)
            }
            queueFunction(PageTrackerDispatch(tracker, this))
            tracker
        }
}

/**
 * The part of the SDK's API that video trackers use: the log, the activity record, the event
 * tracking, the video ad trackers of their ads and the SDK's one open video tracker
 * ([openVideoTracker]), which a closed tracker leaves.
 */
interface VideoTrackerSyntax : ActivityTrackerSyntax, FunctionQueueSyntax, MetricTrackerSyntax {
    val logger: Logger

    val eventTrackerSyntax: EventTrackerSyntax

    val clientContextProvider: ClientContextProvider

    /** Where the trackers of the ads shown in a video come from. */
    val videoAdTrackerSyntax: VideoAdTrackerSyntax

    var openVideoTracker: `VideoTrackerSyntax$DefaultImpls$1`?

    /** [tracker] was closed: it is no longer the open video tracker (a newer one stays open). */
    fun onTrackerClosed(tracker: `VideoTrackerSyntax$DefaultImpls$1`) {
        if (openVideoTracker === tracker) openVideoTracker = null
    }

    /** A tracker was closed: logged, with the video tracker that stays open, if any. */
    fun onTrackerClose() {
        logger.d { "Tracker closed (open video tracker: ${openVideoTracker?.viewId?.s})" }
    }

    /** The tracker of the video [videoProperties] of [durationMs] ms on the page [pageProperties]; the video tracker open before it is stopped. */
    fun createVideoTracker(
        durationMs: Long,
        videoProperties: MediaTracker.VideoProperties,
        pageProperties: MediaTracker.PageProperties?,
        eventProperties: EventProperties? = null,
    ): `VideoTrackerSyntax$DefaultImpls$1` = ApiFunction.CREATE_VIDEO_TRACKER.trackApiCall {
        val tracker = TrackerCreator(this, durationMs, videoProperties, pageProperties, eventProperties)() as `VideoTrackerSyntax$DefaultImpls$1`
        openVideoTracker?.let { previous ->
            logger.i(message = DiagnosticMessages(3))
            queueFunction(VideoTrackerActivityHandler(this, previous, 0))
        }
        openVideoTracker = tracker
        tracker
    }
}

/**
 * The page tracker handed out for view [viewId]: [tracker] tracks its events, through the SDK's API [syntax].
 * Its calls are logged and run queued, once the SDK runs.
 */
class `PageTrackerSyntax$DefaultImpls$1`(
    @JvmField val viewId: ViewId,
    @JvmField val tracker: PageTracker,
    @JvmField val syntax: PageTrackerSyntax,
) {
    /** A new view of the page [title] at [url], opened from [referrer], with [properties] on its events. */
    constructor(syntax: PageTrackerSyntax, properties: EventProperties?, title: String, url: Uri?, referrer: Uri?) :
        this(ViewId(UUID.randomUUID().toString()), syntax, properties, title, url, referrer)

    private constructor(viewId: ViewId, syntax: PageTrackerSyntax, properties: EventProperties?, title: String, url: Uri?, referrer: Uri?) : this(
        viewId,
        PageTrackerImpl(viewId, title, url, referrer, properties, syntax.eventTrackerSyntax.contextualEventTracker(), syntax.clientContextProvider) { System.currentTimeMillis() },
        syntax,
    )

    /** The page's viewed share (0 to 1) goes to the view's tracker. */
    fun updatePercentageViewed(percentageViewed: Float) = tracker.updatePercentageViewed(percentageViewed)

    /** The app saw [percentageViewed] (0 to 1) of the page: logged, then handed to the view's tracker. */
    fun trackPercentageViewed(percentageViewed: Float) = PercentageViewedUpdate(syntax, this, percentageViewed)()

    /** The event [name] of this page view, with [properties]. */
    fun track(name: String, properties: EventProperties? = null) {
        syntax.queueFunction(CallbackDispatcher(this, name, 2, properties))
    }

    fun pause() = PageTrackerTask(syntax, this, 2)()

    fun resume() = PageTrackerTask(syntax, this, 1)()

    fun close() = PageTrackerTask(syntax, this, 0)()
}

/** The video tracker handed out for view [viewId]: [tracker] tracks its events and playback, through the SDK's API [syntax]. */
class `VideoTrackerSyntax$DefaultImpls$1`(
    @JvmField val viewId: ViewId,
    @JvmField val tracker: MediaTracker,
    @JvmField val syntax: VideoTrackerSyntax,
) {
    /** A new view of the video [videoProperties] of [durationMs] ms on the page [pageProperties], with [properties] on its events. */
    constructor(
        syntax: VideoTrackerSyntax,
        videoProperties: MediaTracker.VideoProperties,
        pageProperties: MediaTracker.PageProperties?,
        properties: EventProperties?,
        durationMs: Long,
        customEventProperties: EventProperties?,
    ) : this(ViewId(UUID.randomUUID().toString()), syntax, videoProperties, pageProperties, properties, durationMs, customEventProperties)

    private constructor(
        viewId: ViewId,
        syntax: VideoTrackerSyntax,
        videoProperties: MediaTracker.VideoProperties,
        pageProperties: MediaTracker.PageProperties?,
        properties: EventProperties?,
        durationMs: Long,
        customEventProperties: EventProperties?,
    ) : this(
        viewId,
        MediaTrackerImpl(viewId, videoProperties, pageProperties, properties, durationMs, customEventProperties, syntax),
        syntax,
    )

    /** The event [name] of this video view with the media properties and [properties]; run queued, marking activity. */
    fun trackWithMediaProperties(name: String, properties: EventProperties? = null) {
        syntax.queueFunction(DispatchAction(5, name, syntax, this, properties))
    }

    /** An ad of [durationMs] ms described by [adProperties] is shown in this video: the tracker of its view. */
    fun trackAdView(durationMs: Long, adProperties: AdTracker.AdProperties): AdTracker =
        AdViewTrackingTask(syntax, this, durationMs, adProperties)() as AdTracker
}

/**
 * The video ad tracker handed out for view [viewId]: [tracker] tracks its events. Each call is queued on
 * the SDK's API [syntax] and logged with the ad's view id; the tracker is the SDK's open video ad
 * tracker until it completes.
 */
class `VideoAdTrackerSyntax$DefaultImpls$1`(
    private val viewId: ViewId,
    private val syntax: VideoAdTrackerSyntax,
    private val adProperties: AdTracker.AdProperties?,
    @JvmField val tracker: AdTracker,
) : AdTracker {
    /** A new view of the ad [adProperties] of [durationMs] ms, on the page [pageEventProperties], with [customEventProperties] on its view and clicks. */
    constructor(
        viewId: ViewId,
        syntax: VideoAdTrackerSyntax,
        durationMs: Long,
        adProperties: AdTracker.AdProperties,
        pageEventProperties: EventProperties?,
        customEventProperties: EventProperties?,
    ) : this(viewId, syntax, adProperties, DefaultVideoAdTracker(viewId, syntax, durationMs, adProperties, pageEventProperties, customEventProperties))

    init {
        syntax.shouldPublishTransitionEventsProvider.openTrackerTypes.update { it + TrackerType.VIDEO_AD }
    }

    /** Logs the ad event [name] of view [viewId] and records the activity, before the event is tracked. */
    fun logAdEvent(viewId: ViewId, name: String, properties: EventProperties?) {
        syntax.logger.i { "Video ad event tracked (id: ${viewId.s})\nname: $name\n${properties?.let { "properties: $it" }}" }
        syntax.trackActivity()
    }

    override fun track(name: String) = syntax.queueFunction(CallbackDispatcher(this, viewId, 3, name))

    override fun track(name: String, properties: EventProperties?) {
        TrackerFunction(syntax, this, viewId, name, properties, 3)()
    }

    override fun pause() {
        AdViewTrackingTaskRunner(syntax, this, viewId, 0)()
    }

    override fun play(positionMs: Long?) =
        if (positionMs != null) syntax.queueFunction(DispatchAction(4, syntax, this, positionMs, viewId))
        else syntax.queueFunction { syntax.trackActivity(); tracker.play(null) }

    override fun completion() {
        AdViewTrackingTaskRunner(syntax, this, viewId, 1)()
    }

    override fun clicked() {
        TrackerFunction(syntax, this, viewId, adProperties, null, 1)()
    }

    override fun trackWithAdProperties(eventName: String) {
        TrackerFunction(syntax, this, viewId, eventName, adProperties, 2)()
    }

    override fun trackWithAdProperties(eventName: String, customProperties: EventProperties) =
        syntax.queueFunction(SdkTrackingFunction(this, viewId, eventName, adProperties, customProperties))

    override fun toString(): String = "video ad tracker ${viewId.s}"
}
