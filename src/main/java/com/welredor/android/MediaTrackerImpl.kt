package com.welredor.android

import com.welredor.android.internal.VideoTrackerSyntax
import com.welredor.android.internal.mediatracker.toEventProperties

/**
 * The tracker of the video view [viewId]: tracks "VideoView" when made and "VideoStop" with the
 * time played when stopped; its events carry the video's and the page's properties and
 * [properties]. The ads shown in the video get their trackers from [syntax].
 */
class MediaTrackerImpl(
    private val viewId: ViewId,
    videoProperties: MediaTracker.VideoProperties,
    private val pageProperties: MediaTracker.PageProperties?,
    properties: EventProperties?,
    private var durationMs: Long,
    private val customEventProperties: EventProperties?,
    private val syntax: VideoTrackerSyntax,
) : MediaTracker {
    private val eventProperties =
        EventProperties.merge(EventProperties.merge(videoProperties.toEventProperties(), pageProperties?.toEventProperties()), properties)
    private var playingSince: Long? = null
    private var playedMs = 0L
    private var position: Long? = null

    init {
        track("VideoView")
    }

    override fun track(name: String, properties: EventProperties?) {
        syntax.eventTrackerSyntax.contextualEventTracker()
            .track(name, EventProperties.merge(eventProperties, properties), syntax.clientContextProvider.clientInfo(), viewId.s, EventType.CLIENT_SIDE)
    }

    /** Every event of this tracker carries the media properties: the same as [track]. */
    override fun trackWithMediaProperties(name: String, properties: EventProperties?) = track(name, properties)

    @Synchronized
    override fun play(position: Long?) {
        if (position != null) this.position = position
        if (playingSince == null) playingSince = System.currentTimeMillis()
    }

    @Synchronized
    override fun setDuration(durationMs: Long) {
        this.durationMs = durationMs
    }

    @Synchronized
    override fun pause() {
        playingSince?.let { playedMs += System.currentTimeMillis() - it }
        playingSince = null
    }

    @Synchronized
    override fun stop() {
        pause()
        track("VideoStop", EventProperties(mapOf("played_ms" to playedMs, "duration_ms" to durationMs, "position_ms" to position)))
    }

    override fun trackAdView(durationMs: Long, adProperties: AdTracker.AdProperties): AdTracker =
        syntax.videoAdTrackerSyntax.createVideoAdTracker(durationMs, adProperties, pageProperties, customEventProperties)
}
