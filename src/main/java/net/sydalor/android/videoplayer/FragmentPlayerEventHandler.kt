/*
 * Routes single-argument player callbacks for a video fragment, with the kind fixed at
 * construction deciding how the argument is cast and handled. Metadata forwards TXXX text frames
 * to the fragment's callback. Errors set playerErrored and either rebuild the player or show the
 * error UI. Discontinuities log the position and release player state while that flag is set, so
 * the error and discontinuity branches cooperate through it. Any other kind forwards play/pause
 * clicks to the progress tracker.
 */
package net.sydalor.android.videoplayer

import androidx.media3.common.C
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.extractor.metadata.id3.TextInformationFrame
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.videoplayer.fragment.HTVBaseVideoPlayerFragment
import net.sydalor.android.text.ErrorMessageFormatter
import timber.log.Timber

/**
 * Single-argument player callback bound to [fragment]. [kind] selects the event:
 * 0 metadata, 1 playback error, 2 position discontinuity, otherwise play/pause clicks.
 */
class FragmentPlayerEventHandler(
    val fragment: HTVBaseVideoPlayerFragment,
    val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                val metadata = obj as Metadata?
                if (metadata != null) {
                    val length = metadata.length()
                    // Every entry is scanned, so several TXXX frames in one metadata block each
                    // reach the callback, in order.
                    for (i in 0 until length) {
                        val entry = metadata.get(i)
                        if (entry is TextInformationFrame) {
                            if ("TXXX" == entry.id) {
                                val exoplayerCallback = fragment.exoplayerCallback
                                if (exoplayerCallback != null) {
                                    exoplayerCallback.onUserTextReceived(entry.value)
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                val playbackException = obj as PlaybackException?
                if (playbackException != null) {
                    // Set before either path is taken, so it is true even on the reload path until
                    // something else clears it.
                    fragment.playerErrored = true
                    // Falling behind the live window rebuilds the player instead of showing the
                    // error UI.
                    if (playbackException.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
                        Timber.tag(fragment.LOG_TAG).w(playbackException, "Falling behind the media window! Trying to reload the media.")
                        // Clears the stored start window (-1) and position (TIME_UNSET) before the
                        // player is rebuilt.
                        fragment.startWindowIndex = -1
                        fragment.startPositionMs = C.TIME_UNSET
                        fragment.initializePlayer()
                    } else {
                        // Other errors release the player and show the error container, and
                        // because playerErrored stays true, a later discontinuity releases state
                        // again.
                        fragment.releasePlayerState()
                        fragment.updateButtonsAndCaptionsVisibilities()
                        fragment.playerUI.toggleErrorContainer(true)
                        val errorCodeName = playbackException.errorCodeName
                        Timber.tag("Player error!").e(null as Throwable?, errorCodeName)
                    }
                }
            }
            2 -> {
                // The reason arrives boxed, so a null argument fails this cast.
                val reason = obj as Int
                val playlistIndex = fragment.playlistIndex
                val playlistSize = fragment.currentPlaylist.size
                val message = ErrorMessageFormatter.format(reason, playlistIndex, "onPositionDiscontinuity - Reason: ", " - currentItem: ", " of ")
                    .append(playlistSize)
                    .toString()
                Timber.tag(fragment.LOG_TAG).d(message)
                // Only releases after an error; normal transitions between items just log.
                if (fragment.playerErrored) {
                    fragment.releasePlayerState()
                }
            }
            else -> {
                // The argument must be a non-null Boolean, and the call is skipped when no tracker
                // is set.
                val playing = obj as Boolean
                fragment.videoProgressTracker?.onPlayPauseButtonClicked(playing)
            }
        }
    }
}
