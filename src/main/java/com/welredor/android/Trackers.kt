package com.welredor.android

import android.net.Uri
import com.welredor.android.common.WelredorParams
import com.welredor.android.event.EventAggregator
import kotlinx.coroutines.CoroutineScope

/** Tracks the events of one page view. */
interface PageTracker {
    fun track(name: String, properties: EventProperties? = null)

    /** Stops counting the page's view time until it is resumed. */
    fun pause()

    /** Counts the page's view time again after [pause]. */
    fun resume()

    /** The page view ended: its view time and share viewed are tracked, and later calls are ignored. */
    fun close()

    /** How much of the page was seen, from 0 to 1. */
    fun updatePercentageViewed(percentageViewed: Float)

    /** From now on the page view is kept, as one event, with the events of [eventAggregator]; its updates run in [coroutineScope]. */
    fun startAggregation(eventAggregator: EventAggregator, coroutineScope: CoroutineScope)
}

/** Tracks the events and playback of one video view. */
interface MediaTracker {
    fun track(name: String, properties: EventProperties? = null)

    /** The event [name] with the video's and the page's properties and [properties]. */
    fun trackWithMediaProperties(name: String, properties: EventProperties?)

    /** Playback started or resumed at [position] milliseconds, when known. */
    fun play(position: Long?)

    /** The media's duration, in milliseconds, became known. */
    fun setDuration(durationMs: Long)

    /** Playback paused; the tracker stays open. */
    fun pause()

    /** Playback ended; the tracker is closed after it. */
    fun stop()

    /** An ad of [durationMs] milliseconds described by [adProperties] is shown in the video: the tracker of its view. */
    fun trackAdView(durationMs: Long, adProperties: AdTracker.AdProperties): AdTracker

    /** The page a tracked media is shown on. */
    class PageProperties(val title: String?, val url: Uri? = null, val referrer: Uri? = null)

    /** The video a media tracker tracks. */
    class VideoProperties(val videoId: String, val title: String? = null) : WelredorParams
}

/** Tracks the events of one video ad view. */
interface AdTracker {
    fun track(name: String)

    fun track(name: String, properties: EventProperties?)

    /** Playback paused. */
    fun pause()

    /** Playback started or resumed at [positionMs] milliseconds, when known. */
    fun play(positionMs: Long?)

    /** The ad played to its end. */
    fun completion()

    /** The user clicked the ad. */
    fun clicked()

    /** The event [eventName], with the ad's properties. */
    fun trackWithAdProperties(eventName: String)

    /** The event [eventName], with the ad's properties and [customProperties]. */
    fun trackWithAdProperties(eventName: String, customProperties: EventProperties)

    /** The ad a tracker tracks. */
    class AdProperties(val adId: String, val title: String? = null) : WelredorParams
}
