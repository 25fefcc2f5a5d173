package com.welredor.android

/** A tracker whose view time is measured while it runs. */
class ScopedTrackerImpl {
    /** Where the tracker is in its life. */
    sealed class State {
        /** Running: the share of the content viewed so far, in percent, and the view time in milliseconds. */
        sealed class Running : State() {
            abstract val percentageViewed: Int

            /** Paused: no time passes; [accumulatedTime] is the view time so far. */
            data class Paused(override val percentageViewed: Int, val accumulatedTime: Long) : Running()

            /** Resumed at [resumedTimeStamp] (ms) after [accumulatedTime] ms of earlier view time. */
            data class Resumed(
                override val percentageViewed: Int,
                val resumedTimeStamp: Long,
                val accumulatedTime: Long,
            ) : Running()
        }
    }
}
