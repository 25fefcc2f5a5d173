package com.welredor.android

import com.welredor.android.config.ConfigProvider
import com.welredor.android.context.ClientContextProvider
import com.welredor.android.internal.ContextualEventTracker
import com.welredor.android.internal.mediatracker.toEventProperties

/**
 * The tracker of the ad view [viewId] of an ad of [durationMs] ms: tracks [viewEventName] when made,
 * [clickEventName] and [completionEventName] when the ad is clicked and completed, and, while the
 * configuration enables engagement, [engagementEventName] with the time played when paused or
 * completed after at least [minEngagementMs] more of it. Its events carry the ad's and the page's
 * properties; [clock] gives milliseconds.
 */
class AdTrackerImpl(
    private val durationMs: Long,
    private val viewId: ViewId,
    private val clientContextProvider: ClientContextProvider,
    adProperties: AdTracker.AdProperties?,
    private val eventTracker: ContextualEventTracker,
    private val pageEventProperties: EventProperties?,
    viewEventName: String,
    private val clickEventName: String,
    private val engagementEventName: String,
    private val completionEventName: String,
    configProvider: ConfigProvider,
    private val minEngagementMs: Long,
    private val clock: () -> Long,
) : AdTracker {
    private val adEventProperties = EventProperties.merge(adProperties?.toEventProperties(), pageEventProperties)
    private var playingSince: Long? = null
    private var playedMs = 0L
    private var reportedMs = 0L

    @Volatile
    private var engagementEnabled = false
    private val configuration = configProvider.configuration.subscribe({ engagementEnabled = it.engagementEnabled }, { engagementEnabled = false })

    init {
        send(viewEventName, adEventProperties)
    }

    private fun send(name: String, properties: EventProperties?) =
        eventTracker.track(name, properties, clientContextProvider.clientInfo(), viewId.s, EventType.CLIENT_SIDE)

    override fun track(name: String) = track(name, null)

    override fun track(name: String, properties: EventProperties?) = send(name, EventProperties.merge(pageEventProperties, properties))

    @Synchronized
    override fun play(positionMs: Long?) {
        if (playingSince == null) playingSince = clock()
    }

    @Synchronized
    override fun pause() {
        playingSince?.let { playedMs += clock() - it }
        playingSince = null
        trackEngagement()
    }

    @Synchronized
    override fun completion() {
        pause()
        configuration.dispose()
        send(completionEventName, EventProperties.merge(adEventProperties, EventProperties(mapOf("duration_ms" to durationMs))))
    }

    override fun clicked() = send(clickEventName, adEventProperties)

    override fun trackWithAdProperties(eventName: String) = send(eventName, adEventProperties)

    override fun trackWithAdProperties(eventName: String, customProperties: EventProperties) =
        send(eventName, EventProperties.merge(adEventProperties, customProperties))

    private fun trackEngagement() {
        if (!engagementEnabled || playedMs - reportedMs < minEngagementMs) return
        reportedMs = playedMs
        send(engagementEventName, EventProperties.merge(adEventProperties, EventProperties(mapOf("played_ms" to playedMs, "duration_ms" to durationMs))))
    }
}
