package com.torneren.android.app.videoplayer.fragment

import com.torneren.android.app.videoplayer.PlaylistItem

/** Video player fragment of the app's own videos and playlists. */
open class HTVCoreVideoPlayerFragment : HTVBaseVideoPlayerFragment() {

    /** The videos of the playlist being played, and the index of the one playing (-1 before any). */
    var currentPlaylist: List<PlaylistItem> = emptyList()
    var playlistIndex: Int = -1

    /** Plays the playlist's video at [index] from its start. */
    fun playItemAtPlaylistIndex(index: Int) {
        val item = currentPlaylist[index]
        playlistIndex = index
        exoPlayer?.run {
            reset()
            setDataSource(item.url)
            setOnPreparedListener { it.start() }
            prepareAsync()
        }
    }
}
