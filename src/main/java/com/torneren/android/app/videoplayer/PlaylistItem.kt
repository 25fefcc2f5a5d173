package com.torneren.android.app.videoplayer

import com.hearst.magnumapi.network.model.content.Content

/** One video of the player's playlist: what it plays, from which content, and whether it is live. */
data class PlaylistItem(
    val title: String,
    val url: String,
    val isLive: Boolean,
    val content: Content,
    val contentId: String?,
)
