// Stand-in for Media3's Player listener (media3-common is an AAR, not served here).
package androidx.media3.common

/** A media player; only its listener is used here. */
interface Player {
    /** Receives a player's events; each has an empty default. */
    interface Listener {
        fun onMetadata(metadata: Metadata) {}
        fun onPlayerError(error: PlaybackException) {}
        fun onPositionDiscontinuity(reason: Int) {}
        fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}
    }

    companion object {
        const val STATE_IDLE = 1
        const val STATE_BUFFERING = 2
        const val STATE_READY = 3
        const val STATE_ENDED = 4
    }
}
