/*
 * Video ad tracker that forwards each AdTracker call to an AdTrackerImpl set up with the video
 * event names. Every call runs inside the metric tracker's trackApiCall under a matching
 * ApiFunction. After delegating, event calls go through recordEvent, which logs the event and
 * marks user activity; pause and play only mark activity. Building an instance records a
 * VideoAdView event with the ad and custom properties merged.
 */
package com.welredor.android.internal

import com.welredor.android.AdTracker
import com.welredor.android.AdTrackerImpl
import com.welredor.android.EventProperties
import com.welredor.android.ViewId
import com.welredor.android.internal.mediatracker.toEventProperties
import com.welredor.android.metrics.ApiFunction

internal class DefaultVideoAdTracker(
    private val viewId: ViewId,
    private val syntax: VideoAdTrackerSyntax,
    durationMs: Long,
    private val adProperties: AdTracker.AdProperties?,
    pageEventProperties: EventProperties?,
    private val customEventProperties: EventProperties?
) : AdTracker {
    /**
     * The view, click, engagement and completion event names given here match the names
     * recordEvent logs in this class.
     */
    private val impl = AdTrackerImpl(
        durationMs,
        viewId,
        syntax.clientContextProvider,
        adProperties,
        syntax.eventTrackerSyntax.contextualEventTracker(),
        pageEventProperties,
        "VideoAdView",
        "VideoAdClicked",
        "VideoAdEngagement",
        "VideoAdCompletion",
        syntax.configProvider,
        500L,
        { System.currentTimeMillis() }
    )

    /**
     * pause and play mark activity without logging an event, unlike the other calls.
     */
    override fun pause() = syntax.metricTracker.trackApiCall(ApiFunction.PAUSE_AD_TRACKER) {
        impl.pause()
        syntax.trackActivity()
    }

    override fun play(positionMs: Long?) = syntax.metricTracker.trackApiCall(ApiFunction.PLAY_AD_TRACKER) {
        impl.play(
            positionMs
        )
        syntax.trackActivity()
    }

    override fun completion() = syntax.metricTracker.trackApiCall(ApiFunction.COMPLETION_AD_TRACKER) {
        impl.completion()
        // Completion is logged with no properties, even when ad properties exist.
        recordEvent(viewId, "VideoAdCompletion", null)
    }

    override fun track(eventName: String) =
        syntax.metricTracker.trackApiCall(ApiFunction.TRACK_EVENT_AD_TRACKER) {
            impl.track(eventName)
            recordEvent(viewId, eventName, null)
        }

    override fun track(eventName: String, properties: EventProperties?) =
        syntax.metricTracker.trackApiCall(ApiFunction.TRACK_EVENT_AD_TRACKER) {
            impl.track(eventName, properties)
            recordEvent(viewId, eventName, properties)
        }

    /**
     * The click is logged with the same merged ad and custom properties as the view event in init.
     */
    override fun clicked() = syntax.metricTracker.trackApiCall(ApiFunction.CLICKED_AD_TRACKER) {
        impl.clicked()
        recordEvent(
            viewId,
            "VideoAdClicked",
            EventProperties.merge(adProperties?.toEventProperties(), customEventProperties)
        )
    }

    override fun trackWithAdProperties(eventName: String) =
        syntax.metricTracker.trackApiCall(ApiFunction.TRACK_EVENT_AD_PROPERTIES_AD_TRACKER) {
            impl.trackWithAdProperties(eventName)
            // When adProperties is null, the event is logged with null properties.
            recordEvent(viewId, eventName, adProperties?.toEventProperties())
        }

    override fun trackWithAdProperties(eventName: String, customProperties: EventProperties) =
        syntax.metricTracker.trackApiCall(ApiFunction.TRACK_EVENT_AD_PROPERTIES_AD_TRACKER) {
            impl.trackWithAdProperties(eventName, customProperties)
            recordEvent(
                viewId,
                eventName,
                EventProperties.merge(adProperties?.toEventProperties(), customProperties)
            )
        }

    // Logs a tracked event and marks the user as active.
    private fun recordEvent(viewId: ViewId, eventName: String, properties: EventProperties?) {
        syntax.logger.i { "Tracked $eventName (viewId: $viewId): $properties" }
        syntax.trackActivity()
    }

    /**
     * Sits last so it runs after impl is built, because initializers run in declaration order;
     * each tracker instance therefore logs one VideoAdView as soon as it is created.
     */
    init {
        recordEvent(
            viewId,
            "VideoAdView",
            EventProperties.merge(adProperties?.toEventProperties(), customEventProperties)
        )
    }
}
