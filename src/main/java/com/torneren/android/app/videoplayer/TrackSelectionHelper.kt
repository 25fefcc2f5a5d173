package com.torneren.android.app.videoplayer

import android.media.MediaPlayer

/** Chooses the closed captions track of a player, following [closedCaptionsEnabled]. */
class TrackSelectionHelper(
    var closedCaptionsEnabled: Boolean
) {
    /** Index of the player's first caption (subtitle or timed text) track, or -1. */
    fun closedCaptionsTrackIndex(player: MediaPlayer): Int =
        player.trackInfo.indexOfFirst {
            it.trackType == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_SUBTITLE ||
                it.trackType == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT
        }

    /** Selects the caption track when captions are on, and deselects it when they are off. */
    fun setClosedCaptionsTrack(player: MediaPlayer) {
        val index = closedCaptionsTrackIndex(player)
        if (index < 0) return
        if (closedCaptionsEnabled) player.selectTrack(index) else player.deselectTrack(index)
    }
}
