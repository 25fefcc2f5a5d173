package com.welredor.android

/** Tracks the events of one page view. */
interface PageTracker {
    fun track(name: String, properties: EventProperties? = null)

    /** Stops counting the page's view time until it is resumed. */
    fun pause()

    /** How much of the page was seen, from 0 to 1. */
    fun updatePercentageViewed(percentageViewed: Float)
}

/** Tracks the events and playback of one video view. */
interface MediaTracker {
    fun track(name: String, properties: EventProperties? = null)

    /** Playback started or resumed at [position] milliseconds, when known. */
    fun play(position: Long?)

    /** The media's duration, in milliseconds, became known. */
    fun setDuration(durationMs: Long)

    /** Playback paused; the tracker stays open. */
    fun pause()

    /** Playback ended; the tracker is closed after it. */
    fun stop()
}

/** Tracks the events of one video ad view. */
interface AdTracker {
    fun track(name: String, properties: EventProperties? = null)
}
