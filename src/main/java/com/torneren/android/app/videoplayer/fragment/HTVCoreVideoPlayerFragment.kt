package com.torneren.android.app.videoplayer.fragment

/** Video player fragment of the app's own videos and playlists. */
open class HTVCoreVideoPlayerFragment : HTVBaseVideoPlayerFragment() {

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
