package com.torneren.android.app.support.events

/** Events of the video player's playback. */
sealed class VideoStateEvent {
    /** The video playing came to its end; [userInitiated] when the user ended it. */
    data class OnVideoEndedEvent(val userInitiated: Boolean) : VideoStateEvent()
}
