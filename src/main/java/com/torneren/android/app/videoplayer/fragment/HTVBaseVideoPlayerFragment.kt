package com.torneren.android.app.videoplayer.fragment

import android.media.MediaPlayer
import android.view.View
import com.torneren.android.app.application.HTVFragment
import com.torneren.android.app.videoplayer.TrackSelectionHelper

/** Base of the video player fragments: the player, its caption track and the caption controls. */
abstract class HTVBaseVideoPlayerFragment : HTVFragment() {

    var exoPlayer: MediaPlayer? = null
    var trackSelectionHelper: TrackSelectionHelper? = null

    /** The closed captions toggle and the view showing the captions, once created. */
    var closedCaptionsButton: View? = null
    var captionsView: View? = null

    /**
     * The captions toggle shows only when the current video has a caption track, and the captions
     * only when that toggle is on.
     */
    fun updateButtonsAndCaptionsVisibilities() {
        val player = exoPlayer
        val helper = trackSelectionHelper
        val hasCaptions = player != null && helper != null && helper.closedCaptionsTrackIndex(player) >= 0
        closedCaptionsButton?.visibility = if (hasCaptions) View.VISIBLE else View.GONE
        captionsView?.visibility =
            if (hasCaptions && helper?.closedCaptionsEnabled == true) View.VISIBLE else View.GONE
    }
}
