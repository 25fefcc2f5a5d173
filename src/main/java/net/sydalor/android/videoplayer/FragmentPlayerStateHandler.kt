/*
 * Handles two-argument player callbacks for a video fragment. Kind 0 receives playWhenReady and a
 * playback state, and any other kind receives seek start and end positions. Each state change
 * refreshes the spinner and buttons. A ready state reports resumed or paused to the progress
 * tracker. A stream end posts an ended event, hides the overlays, and then either ends the
 * playlist or launches a coroutine that shows the next item. The fragment's playlistJob holds that
 * coroutine, so starting a new one cancels the old.
 */
package net.sydalor.android.videoplayer

import androidx.media3.common.Player
import com.torneren.android.app.support.events.VideoStateEvent
import com.torneren.android.app.support.events.postEvent
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.videoplayer.PlaylistItem
import com.torneren.android.app.videoplayer.fragment.HTVBaseVideoPlayerFragment
import kotlinx.coroutines.launch
import net.sydalor.android.messages.MessageFormatter
import timber.log.Timber

/**
 * Two-argument player callback bound to [fragment]. [kind] 0 handles player state
 * changes, any other value handles seeks.
 */
class FragmentPlayerStateHandler(
    val fragment: HTVBaseVideoPlayerFragment,
    val kind: Int,
) : Function2<Any?, Any?, Unit> {

    override fun invoke(obj: Any?, obj2: Any?) {
        when (kind) {
            0 -> {
                val playWhenReady = obj as Boolean
                val playbackState = obj2 as Int
                Timber.tag(fragment.LOG_TAG).d("onPlayerStateChanged. state: $playbackState - playWhenReady: $playWhenReady")
                // The spinner shows only while buffering.
                fragment.playerUI.toggleLoadingSpinner(playbackState == Player.STATE_BUFFERING)
                fragment.updateButtonsAndCaptionsVisibilities()
                // Any state other than ready and ended only refreshes the spinner and buttons
                // above.
                if (playbackState != Player.STATE_READY) {
                    if (playbackState == Player.STATE_ENDED) {
                        Timber.tag(fragment.LOG_TAG).d(MessageFormatter.format(fragment.playlistIndex, fragment.currentPlaylist.size, "onStreamEnded. ", " of "))
                        fragment.postEvent(VideoStateEvent.OnVideoEndedEvent(false))
                        fragment.videoProgressTracker?.onVideoEnded(false)
                        fragment.playerUI.togglePlaylistOverlay(false)
                        fragment.playerUI.toggleErrorContainer(false)
                        // Ending on the last index finishes the playlist, so in a 5-item list
                        // index 4 calls onPlaylistEnded while index 3 moves on to item 4.
                        if (fragment.playlistIndex == fragment.currentPlaylist.lastIndex) {
                            fragment.onPlaylistEnded()
                        } else {
                            Timber.tag(fragment.LOG_TAG).d("showNextVideoOverlayAndThenStartVideo")
                            val nextIndex = fragment.playlistIndex + 1
                            val playlistItem: PlaylistItem? = fragment.currentPlaylist.getOrNull(nextIndex)
                            // A missing next item, which happens when playlistIndex is already
                            // past the last index, is treated as the end of the playlist.
                            if (playlistItem == null) {
                                Timber.tag(fragment.LOG_TAG).w(null as Throwable?, "tried to show overlay for next video but there isn't one!")
                                fragment.onPlaylistEnded()
                            } else {
                                // Any earlier next-video job is cancelled and cleared before the
                                // new one is stored, so only one runs at a time.
                                fragment.playlistJob?.cancel()
                                fragment.playlistJob = null
                                // Launched on the UI dispatcher with both the next item and its
                                // index.
                                fragment.playlistJob = fragment.launch(
                                    fragment.dispatchers.ui,
                                    block = ShowNextVideoCoroutine(fragment, playlistItem, nextIndex),
                                )
                            }
                        }
                    }
                } else {
                    // playWhenReady separates a ready player that will play from one held paused.
                    when (playWhenReady) {
                        true -> fragment.videoProgressTracker?.onPlayerReadyAndResumed()
                        false -> fragment.videoProgressTracker?.onPlayerReadyAndPaused()
                    }
                }
            }
            else -> {
                // Seek positions arrive as boxed Longs and go to the tracker unchanged.
                val fromPosition = obj as Long
                val toPosition = obj2 as Long
                fragment.videoProgressTracker?.onSeek(fromPosition, toPosition)
            }
        }
    }
}
