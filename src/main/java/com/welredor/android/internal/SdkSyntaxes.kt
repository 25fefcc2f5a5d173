package com.welredor.android.internal

import android.net.Uri
import com.welredor.android.EventType
import com.welredor.android.appstate.ActivityTracker
import com.welredor.android.event.api.model.ClientInfo
import com.welredor.android.internal.errorreporting.ErrorReporter
import com.welredor.android.logging.Logger
import com.welredor.android.metrics.Metric
import com.welredor.android.metrics.MetricTracker
import net.sydalor.android.callbacks3.ClientContextUpdater

/*
 * The objects of the SDK's API that Sdk builds lazily (SdkLazyFactory): each hands its calls to
 * the running dependencies through the SDK's function queue, and records the app's activity.
 */

/** Tracks events in the current client context: each goes to the running event tracker. */
class ContextualEventTracker(private val queue: FunctionQueueSyntax) {
    fun track(name: String, clientInfo: ClientInfo, viewId: String?, type: EventType) {
        queue.queueFunction { it.eventTrackerImpl.track(name, null, clientInfo, viewId.orEmpty(), type) }
    }
}

/** Metrics tracked through the SDK go to the running metric tracker. */
class `Sdk$metricTrackerWrapper$2$1`(private val sdk: Sdk) : MetricTracker {
    override fun trackMetric(metric: Metric) = sdk.n.queueFunction { it.metricTracker.trackMetric(metric) }
}

/** Errors reported through the SDK go to the running dependencies' reporter. */
class `Sdk$errorReporterWrapper$2$1`(private val sdk: Sdk) : ErrorReporter {
    override fun report(message: String, throwable: Throwable) = sdk.n.queueFunction { it.r.report(message, throwable) }
}

class `Sdk$internalContextSyntax$2$1`(private val sdk: Sdk) : InternalContextSyntax {
    override fun trackActivity() = sdk.trackActivity()

    /** The page title goes to the client context of later events; a null title is not recorded. */
    override fun setTitle(title: String?) {
        if (title != null) sdk.n.queueFunction { it.clientContextRecorder.setTitle(title) }
    }

    override fun setUrl(url: Uri) = sdk.n.queueFunction(ClientContextUpdater(this, url, 0))

    override fun setReferrer(referrer: Uri) = sdk.n.queueFunction(ClientContextUpdater(this, referrer, 1))
}

class `Sdk$globalContextSyntax$2$1`(private val sdk: Sdk) : GlobalContextSyntax {
    override val internalContextSyntax: InternalContextSyntax get() = sdk.internalContextSyntax
}

class `Sdk$eventTrackerSyntax$2$1`(private val sdk: Sdk) : EventTrackerSyntax {
    private val tracker = ContextualEventTracker(sdk.n)

    override fun trackActivity() = sdk.trackActivity()

    override fun contextualEventTracker(): ContextualEventTracker = tracker
}

class `Sdk$pageTrackerSyntax$2$1`(private val sdk: Sdk) : PageTrackerSyntax {
    override val logger: Logger get() = sdk.logger

    override fun trackActivity() = sdk.trackActivity()

    override fun queueFunction(function: (RunningDependencies) -> Any?) = sdk.n.queueFunction(function)
}

class `Sdk$videoTrackerSyntax$2$1`(private val sdk: Sdk) : VideoTrackerSyntax {
    override val logger: Logger get() = sdk.logger

    @Volatile
    override var openVideoTracker: `VideoTrackerSyntax$DefaultImpls$1`? = null

    override fun trackActivity() = sdk.trackActivity()

    override fun queueFunction(function: (RunningDependencies) -> Any?) = sdk.n.queueFunction(function)
}

class `Sdk$videoAdTrackerSyntax$2$1`(private val sdk: Sdk) : ActivityTrackerSyntax, FunctionQueueSyntax {
    val logger: Logger get() = sdk.logger

    override fun trackActivity() = sdk.trackActivity()

    override fun queueFunction(function: (RunningDependencies) -> Any?) = sdk.n.queueFunction(function)
}

class `Sdk$triggersProviderSyntax$2$1`(private val sdk: Sdk) : ActivityTrackerSyntax, FunctionQueueSyntax, TriggersProviderSyntax {
    override val metricTracker: MetricTracker = `Sdk$metricTrackerWrapper$2$1`(sdk)

    override val activityTracker: ActivityTracker get() = sdk.appTracker

    override val functionQueue: FunctionQueue get() = sdk.n

    override fun trackActivity() = sdk.trackActivity()

    override fun queueFunction(function: (RunningDependencies) -> Any?) = sdk.n.queueFunction(function)
}

class `Sdk$identitySyntax$2$1`(private val sdk: Sdk) : IdentitySyntax {
    override fun trackActivity() = sdk.trackActivity()

    override fun queueFunction(function: (RunningDependencies) -> Any?) = sdk.n.queueFunction(function)
}
