package com.torneren.android.app.videoplayer.ui

import android.view.View
import com.torneren.android.app.videoplayer.fragment.HTVCoreVideoPlayerFragment

/** The controls of [player]'s screen; [playlistOverlay] lists the playlist's videos. */
class CorePlayerUIImpl(
    val player: HTVCoreVideoPlayerFragment,
    private val playlistOverlay: View,
) {
    /** Shows the playlist overlay, or hides it. */
    fun togglePlaylistOverlay(show: Boolean) {
        playlistOverlay.visibility = if (show) View.VISIBLE else View.GONE
    }
}
