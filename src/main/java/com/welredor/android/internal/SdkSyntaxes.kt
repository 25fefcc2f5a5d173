package com.welredor.android.internal

import android.net.Uri
import com.welredor.android.EventProperties
import com.welredor.android.EventType
import com.welredor.android.appstate.ActivityTracker
import com.welredor.android.event.api.model.ClientInfo
import com.welredor.android.internal.errorreporting.ErrorReporter
import com.welredor.android.logging.Logger
import com.welredor.android.metrics.Metric
import com.welredor.android.metrics.MetricTracker
import java.util.UUID
import net.sydalor.android.callbacks3.ClientContextUpdater
import net.sydalor.android.callbacks3.DiagnosticMessages
import net.sydalor.android.callbacks3.TrackerCreator
import com.welredor.android.AdTracker
import com.welredor.android.MediaTracker
import com.welredor.android.config.ConfigProvider
import com.welredor.android.context.ClientContextProvider
import com.welredor.android.event.ShouldPublishTransitionEventsProviderImpl
import com.welredor.android.event.TrackerType
import com.welredor.android.metrics.ApiFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/*
 * The objects of the SDK's API that Sdk builds lazily (SdkLazyFactory): each hands its calls to
 * the running dependencies through the SDK's function queue, and records the app's activity.
 */

/** Tracks events in the current client context: each goes to the running event tracker. */
class ContextualEventTracker(private val queue: FunctionQueueSyntax) {
    fun track(name: String, clientInfo: ClientInfo, viewId: String?, type: EventType) = track(name, null, clientInfo, viewId, type)

    /** Tracks the event [name] with [properties] in view [viewId]. */
    fun track(name: String, properties: EventProperties?, clientInfo: ClientInfo, viewId: String?, type: EventType) {
        queue.queueFunction { it.eventTrackerImpl.track(name, properties, clientInfo, viewId.orEmpty(), type) }
    }
}

/** Metrics tracked through the SDK go to the running metric tracker. */
class `Sdk$metricTrackerWrapper$2$1`(private val sdk: Sdk) : MetricTracker {
    override fun trackMetric(metric: Metric) = sdk.functionQueue.queueFunction { it.metricTracker.trackMetric(metric) }
}

/** Errors reported through the SDK go to the running dependencies' reporter. */
class `Sdk$errorReporterWrapper$2$1`(private val sdk: Sdk) : ErrorReporter {
    override fun report(message: String, throwable: Throwable) = sdk.functionQueue.queueFunction { it.errorReporter.report(message, throwable) }
}

class `Sdk$internalContextSyntax$2$1`(private val sdk: Sdk) : InternalContextSyntax {
    override fun trackActivity() = sdk.trackActivity()

    /** The page title goes to the client context of later events, as a new view; a null title is not recorded. */
    override fun setTitle(title: String?) {
        if (title != null) sdk.functionQueue.queueFunction {
            it.clientContextRecorder.setViewId(UUID.randomUUID().toString())
            it.clientContextRecorder.setTitle(title)
        }
    }

    override fun setUrl(url: Uri) = sdk.functionQueue.queueFunction(ClientContextUpdater(this, url, 0))

    override fun setReferrer(referrer: Uri) = sdk.functionQueue.queueFunction(ClientContextUpdater(this, referrer, 1))
}

class `Sdk$globalContextSyntax$2$1`(private val sdk: Sdk) : GlobalContextSyntax {
    override val internalContextSyntax: InternalContextSyntax get() = sdk.internalContextSyntax
}

class `Sdk$eventTrackerSyntax$2$1`(private val sdk: Sdk) : EventTrackerSyntax {
    private val tracker = ContextualEventTracker(sdk.functionQueue)

    override fun trackActivity() = sdk.trackActivity()

    override fun contextualEventTracker(): ContextualEventTracker = tracker
}

class `Sdk$pageTrackerSyntax$2$1`(private val sdk: Sdk) : PageTrackerSyntax {
    override val logger: Logger get() = sdk.logger

    override val coroutineScope: CoroutineScope get() = sdk.sdkScope

    override val eventTrackerSyntax: EventTrackerSyntax get() = sdk.lazyEventTrackerSyntax.value as EventTrackerSyntax

    override val clientContextProvider: ClientContextProvider get() = sdk.clientContextProvider

    override val metricTracker: MetricTracker = `Sdk$metricTrackerWrapper$2$1`(sdk)

    @Volatile
    override var openPageTracker: `PageTrackerSyntax$DefaultImpls$1`? = null

    override fun trackActivity() = sdk.trackActivity()

    override fun queueFunction(function: (RunningDependencies) -> Any?) = sdk.functionQueue.queueFunction(function)
}

class `Sdk$videoTrackerSyntax$2$1`(private val sdk: Sdk) : VideoTrackerSyntax {
    override val logger: Logger get() = sdk.logger

    override val eventTrackerSyntax: EventTrackerSyntax get() = sdk.lazyEventTrackerSyntax.value as EventTrackerSyntax

    override val clientContextProvider: ClientContextProvider get() = sdk.clientContextProvider

    override val videoAdTrackerSyntax: VideoAdTrackerSyntax get() = sdk.videoAdTrackerSyntax

    override val metricTracker: MetricTracker = `Sdk$metricTrackerWrapper$2$1`(sdk)

    @Volatile
    override var openVideoTracker: `VideoTrackerSyntax$DefaultImpls$1`? = null

    override fun trackActivity() = sdk.trackActivity()

    override fun queueFunction(function: (RunningDependencies) -> Any?) = sdk.functionQueue.queueFunction(function)
}

/** The client context as the video ad trackers set it: each call goes to the running recorder, in order. */
class QueuedClientContextRecorder(private val queue: FunctionQueueSyntax) : ClientContextRecorder {
    override fun setViewId(viewId: String) = queue.queueFunction { it.clientContextRecorder.setViewId(viewId) }

    override fun setTitle(title: String?) = queue.queueFunction { it.clientContextRecorder.setTitle(title) }

    override fun setUrl(url: Uri?) = queue.queueFunction { it.clientContextRecorder.setUrl(url) }

    override fun setReferrer(referrer: Uri?) = queue.queueFunction { it.clientContextRecorder.setReferrer(referrer) }
}

class `Sdk$videoAdTrackerSyntax$2$1`(private val sdk: Sdk) : VideoAdTrackerSyntax {
    override val logger: Logger get() = sdk.logger

    override val configProvider: ConfigProvider get() = sdk.configProvider

    override val eventTrackerSyntax: EventTrackerSyntax get() = sdk.lazyEventTrackerSyntax.value as EventTrackerSyntax

    override val clientContextRecorder: ClientContextRecorder = QueuedClientContextRecorder(sdk.functionQueue)

    override val clientContextProvider: ClientContextProvider get() = sdk.clientContextProvider

    override val metricTracker: MetricTracker = `Sdk$metricTrackerWrapper$2$1`(sdk)

    override val shouldPublishTransitionEventsProvider: ShouldPublishTransitionEventsProviderImpl
        get() = sdk.shouldPublishTransitionEventsProvider

    @Volatile
    override var openTracker: AdTracker? = null

    override fun trackActivity() = sdk.trackActivity()

    override fun queueFunction(function: (RunningDependencies) -> Any?) = sdk.functionQueue.queueFunction(function)

    /** [tracker] was closed: no longer open, and no video ad tracker is open unless a newer one is. */
    override fun onTrackerClosed(tracker: AdTracker) {
        super.onTrackerClosed(tracker)
        if (openTracker == null) shouldPublishTransitionEventsProvider.openTrackerTypes.update { it - TrackerType.VIDEO_AD }
    }

    /**
     * The tracker of the ad [adProperties] of [durationMs] ms on the page [pageProperties], with
     * [eventProperties] on its events: the page becomes the client context; the video ad tracker
     * open before it is completed.
     */
    fun createAdTracker(
        durationMs: Long,
        adProperties: AdTracker.AdProperties,
        pageProperties: MediaTracker.PageProperties?,
        eventProperties: EventProperties? = null,
    ): AdTracker = ApiFunction.CREATE_VIDEO_AD_TRACKER.trackApiCall {
        val tracker = TrackerCreator(this, durationMs, adProperties, pageProperties, eventProperties)() as AdTracker
        openTracker?.let { previous ->
            logger.i(message = DiagnosticMessages(2))
            previous.completion()
        }
        openTracker = tracker
        tracker
    }

    /** Completes the open video ad tracker. */
    override fun close() {
        openTracker?.completion()
    }
}

class `Sdk$triggersProviderSyntax$2$1`(private val sdk: Sdk) : ActivityTrackerSyntax, FunctionQueueSyntax, TriggersProviderSyntax {
    override val metricTracker: MetricTracker = `Sdk$metricTrackerWrapper$2$1`(sdk)

    override val activityTracker: ActivityTracker get() = sdk.appTracker

    override val functionQueue: FunctionQueue get() = sdk.functionQueue

    override fun trackActivity() = sdk.trackActivity()

    override fun queueFunction(function: (RunningDependencies) -> Any?) = sdk.functionQueue.queueFunction(function)
}

class `Sdk$identitySyntax$2$1`(private val sdk: Sdk) : IdentitySyntax {
    override fun trackActivity() = sdk.trackActivity()

    override fun queueFunction(function: (RunningDependencies) -> Any?) = sdk.functionQueue.queueFunction(function)
}
