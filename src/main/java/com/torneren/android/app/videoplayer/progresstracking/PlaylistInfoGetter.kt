package com.torneren.android.app.videoplayer.progresstracking

/** Where the player is in its playlist. */
interface PlaylistInfoGetter {
    val currentPlaylistItem: PlaylistItem?
    val currentPlaylistIndex: Int

    /** One video of a playlist; nowcast videos are the station's live weather casts. */
    interface PlaylistItem {
        val isNowcast: Boolean
    }
}
