package com.welredor.android

import io.reactivex.Single

/** Tracks how long a scope (a screen or a piece of content) is in view. */
class ScopedTrackerImpl {
    /** The tracker's state; a tracker starts paused with nothing accumulated. */
    @Volatile
    var state: State = State.Running.Paused(0L)

    /** The tracker's state, read when subscribed. */
    @JvmField
    val g: Single<State> = Single.fromCallable { state }

    sealed class State {
        sealed class Running : State() {
            /** Tracking is paused; [accumulatedIntervals] is the time accumulated before the pause. */
            class Paused(val accumulatedIntervals: Long) : Running()
        }
    }
}
