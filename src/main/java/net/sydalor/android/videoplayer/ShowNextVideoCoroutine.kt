/*
 * Runs in the player fragment's scope: it shows the playlist overlay, waits, hides it and logs,
 * then points the fragment at the next item and starts its player again.
 */
package net.sydalor.android.videoplayer

import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.videoplayer.PlaylistItem
import com.torneren.android.app.videoplayer.fragment.HTVBaseVideoPlayerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * Shows the overlay announcing [nextItem] for a moment, then plays it as the playlist's item
 * [nextIndex] in [fragment].
 */
class ShowNextVideoCoroutine(
    val fragment: HTVBaseVideoPlayerFragment,
    val nextItem: PlaylistItem,
    val nextIndex: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.playerUI.togglePlaylistOverlay(true)
        // delay suspends without blocking, so cancelling during the wait leaves the overlay shown
        // and the next item unplayed.
        delay(NEXT_VIDEO_DELAY_MS)
        fragment.playerUI.togglePlaylistOverlay(false)
        Timber.tag(fragment.LOG_TAG).d("Starting next video: ${nextItem.title}")
        fragment.playlistIndex = nextIndex
        fragment.playlistJob = null
        fragment.initializePlayer()
    }

    private companion object {
        const val NEXT_VIDEO_DELAY_MS = 3_000L
    }
}
