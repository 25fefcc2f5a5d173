package com.torneren.android.app.videoplayer

import com.hearst.magnumapi.network.model.content.Content
import com.torneren.android.app.videoplayer.progresstracking.PlaylistInfoGetter

/** One video of a playlist: its [title] and stream [url], and the [content] it was made from. */
data class PlaylistItem(
    val title: String,
    val url: String,
    val isLive: Boolean,
    val content: Content?,
    val contentId: String?,
) : PlaylistInfoGetter.PlaylistItem {
    /** A live item is the station's nowcast. */
    override val isNowcast: Boolean
        get() = isLive

    /** Where playback of this item starts, in ms, when set; consumed by the next load. */
    var startAtTimeMs: Long? = null
}
