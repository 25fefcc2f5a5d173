package com.welredor.android

import io.reactivex.Single

/** Tracks how long a scope (a screen or a piece of content) is in view. */
class ScopedTrackerImpl {
    /** The tracker's state; a tracker starts paused with nothing viewed. */
    @Volatile
    var state: State = State.Running.Paused(0, 0L)

    /** The tracker's state, read when subscribed. */
    @JvmField
    val stateSingle: Single<State> = Single.fromCallable { state }

    /** Where the tracker is in its life. */
    sealed class State {
        /** Running: the share of the content viewed so far, in percent, and the view time in milliseconds. */
        sealed class Running : State() {
            abstract val percentageViewed: Int

            /** Paused: no time passes; [accumulatedTime] is the view time so far. */
            data class Paused(override val percentageViewed: Int, val accumulatedTime: Long) : Running() {
                /** [accumulatedTime] under the name the interval arithmetic reads. */
                val accumulatedIntervals: Long get() = accumulatedTime
            }

            /** Resumed at [resumedTimeStamp] (ms) after [accumulatedTime] ms of earlier view time. */
            data class Resumed(
                override val percentageViewed: Int,
                val resumedTimeStamp: Long,
                val accumulatedTime: Long,
            ) : Running()
        }
    }
}
