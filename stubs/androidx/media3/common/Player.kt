// Stand-in for media3's Player (media3-common is an AAR, not served here).
package androidx.media3.common

import androidx.media3.common.text.CueGroup

/** A media player. */
interface Player {
    /** Player events; every callback does nothing unless overridden. */
    interface Listener {
        fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}

        fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}

        fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}

        fun onCues(cueGroup: CueGroup) {}

        fun onMetadata(metadata: Metadata) {}

        fun onVideoSizeChanged(videoSize: VideoSize) {}

        fun onPlayerError(error: PlaybackException) {}

        fun onPositionDiscontinuity(reason: Int) {}

        fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}
    }

    /** The commands that the player accepts at a moment. */
    class Commands

    /** Whether the player accepts [command] (one of the COMMAND_ constants) now. */
    fun isCommandAvailable(command: Int): Boolean

    /** The constraints on the tracks the player selects; setting them reselects the tracks. */
    var trackSelectionParameters: TrackSelectionParameters

    companion object {
        const val STATE_IDLE = 1
        const val STATE_BUFFERING = 2
        const val STATE_READY = 3
        const val STATE_ENDED = 4

        /** A position discontinuity caused by a seek. */
        const val DISCONTINUITY_REASON_SEEK = 1

        const val COMMAND_SET_TRACK_SELECTION_PARAMETERS = 29
    }
}
