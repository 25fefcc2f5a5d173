package com.torneren.android.app.videoplayer.ui

import android.view.View
import com.torneren.android.app.videoplayer.fragment.HTVCoreVideoPlayerFragment

/**
 * The controls of [player]'s screen; [playlistOverlay] lists the playlist's videos,
 * [errorContainer] tells of a failed playback and [loadingSpinner] shows while buffering.
 */
class CorePlayerUIImpl(
    val player: HTVCoreVideoPlayerFragment,
    private val playlistOverlay: View,
    private val errorContainer: View,
    private val loadingSpinner: View,
) {
    /** Shows the playlist overlay, or hides it. */
    fun togglePlaylistOverlay(show: Boolean) {
        playlistOverlay.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Shows the playback error, or hides it. */
    fun toggleErrorContainer(show: Boolean) {
        errorContainer.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Shows the buffering spinner, or hides it. */
    fun toggleLoadingSpinner(show: Boolean) {
        loadingSpinner.visibility = if (show) View.VISIBLE else View.GONE
    }
}
