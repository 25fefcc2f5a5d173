package com.torneren.android.feature_nowcast.presentation

/** One-off events of the nowcast screen. */
sealed class Event {
    /** The nowcast is live: its stream at [streamUrl] plays. */
    data class PlayLiveStream(val streamUrl: String) : Event()

    /** The next nowcast goes live in [secondsUntilLive] seconds: a countdown shows until then. */
    data class CountdownToLive(val secondsUntilLive: Int) : Event()
}
