package com.torneren.android.app.videoplayer.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torneren.android.app.videoplayer.fragment.HTVCoreVideoPlayerFragment
import net.sydalor.android.callbacks5.DispatchFunction1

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
        if (show) (playlistOverlay as? ViewGroup)?.let(::listPlaylist)
        playlistOverlay.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** A row per video of the playlist; a tap plays that video and closes the overlay (DispatchFunction1 20). */
    private fun listPlaylist(rows: ViewGroup) {
        rows.removeAllViews()
        for (item in player.currentPlaylist) rows.addView(TextView(rows.context).apply {
            text = item.title
            setOnClickListener { DispatchFunction1(this@CorePlayerUIImpl, 20)(item) }
        })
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
