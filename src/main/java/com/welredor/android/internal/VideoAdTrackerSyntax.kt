/*
 * Interface whose default method builds video ad trackers from services supplied by the
 * implementer, such as logger, config, event tracking and client context. createVideoAdTracker
 * runs inside trackApiCall under TRACK_AD_VIEW_MEDIA_TRACKER. It reads the current viewId once at
 * creation, converts page properties to event properties and passes itself as the syntax.
 */
package com.welredor.android.internal

import com.welredor.android.AdTracker
import com.welredor.android.EventProperties
import com.welredor.android.MediaTracker
import com.welredor.android.config.ConfigProvider
import com.welredor.android.context.ClientContextProvider
import com.welredor.android.context.ClientContextRecorder
import com.welredor.android.internal.mediatracker.toEventProperties
import com.welredor.android.logging.Logger
import com.welredor.android.metrics.ApiFunction
import java.io.Closeable

interface VideoAdTrackerSyntax :
    FunctionQueueSyntax,
    MetricTrackerSyntax,
    ActivityTrackerSyntax,
    TrackerInstanceSyntax<AdTracker>,
    TransitionEventPublishingSyntax,
    Closeable {
    override val logger: Logger
    val configProvider: ConfigProvider
    val eventTrackerSyntax: EventTrackerSyntax
    val clientContextRecorder: ClientContextRecorder
    val clientContextProvider: ClientContextProvider

    fun createVideoAdTracker(
        durationMs: Long,
        adProperties: AdTracker.AdProperties?,
        pageProperties: MediaTracker.PageProperties?,
        customEventProperties: EventProperties? = null
    ): AdTracker = ApiFunction.TRACK_AD_VIEW_MEDIA_TRACKER.trackApiCall {
        // The new tracker records a VideoAdView event while it is being built, so each call logs
        // one view under the viewId captured here.
        DefaultVideoAdTracker(
            viewId = clientContextProvider.viewId,
            syntax = this,
            durationMs = durationMs,
            adProperties = adProperties,
            pageEventProperties = pageProperties?.toEventProperties(),
            customEventProperties = customEventProperties,
        )
    }
}
