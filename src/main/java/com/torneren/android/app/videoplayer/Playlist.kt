package com.torneren.android.app.videoplayer

/** The videos a player plays one after another. */
class Playlist(items: List<PlaylistItem>) : List<PlaylistItem> by items
