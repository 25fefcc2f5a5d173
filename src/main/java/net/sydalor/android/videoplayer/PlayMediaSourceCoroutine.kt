/*
 * Loads one playlist item into the fragment's player from a coroutine. It asks the fragment for an
 * unprocessed preroll tag and builds a media source with it. If that succeeds, it moves the item's
 * pending start time into the fragment's start window and position, then loads the source. The
 * item's startAtTimeMs is consumed, so playing the same item again does not reapply it.
 */
package net.sydalor.android.videoplayer

import androidx.media3.exoplayer.source.MediaSource
import com.torneren.android.app.videoplayer.Playlist
import com.torneren.android.app.videoplayer.PlaylistItem
import com.torneren.android.app.videoplayer.fragment.HTVBaseVideoPlayerFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the media source for [itemToPlay], applies its pending start position and
 * loads it into [fragment]'s player.
 */
class PlayMediaSourceCoroutine(
    val fragment: HTVBaseVideoPlayerFragment,
    val currentPlaylist: Playlist,
    val itemToPlay: PlaylistItem,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val prerollTag = fragment.getUnprocessedPrerollTag(currentPlaylist, itemToPlay)
        val mediaSource: MediaSource? = fragment.buildMediaSource(itemToPlay, prerollTag)
        // A null source returns early and leaves the item's start time in place, so a later
        // attempt can still use it.
        if (mediaSource == null) {
            return
        }
        val startAtTimeMs = itemToPlay.startAtTimeMs
        if (startAtTimeMs != null) {
            // A pending start time targets window 0 of the new source.
            fragment.startWindowIndex = 0
            fragment.startPositionMs = startAtTimeMs
        }
        // Cleared even when no start time was set, and always before loading.
        itemToPlay.startAtTimeMs = null
        fragment.loadMediaSource(mediaSource)
    }
}
