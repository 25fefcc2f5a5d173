package com.torneren.android.feature_article_details.ui

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.torneren.android.app.R
import com.torneren.android.app.videoplayer.VideoPlayerFragmentProvider
import com.torneren.android.app.videoplayer.fragment.HTVContentVideoPlayerFragment
import com.torneren.android.feature_article_details.domain.model.VideoHeader
import kotlinx.coroutines.cancel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import timber.log.Timber

/** The article screen's video player: it plays a header's video in the screen's player views, with the content video player. */
class VideoFragment : Fragment(), KoinComponent {
    /** The video header playing, once one was started. */
    var playing: VideoHeader? = null
        private set

    /** The content video player of [playing]. */
    var player: HTVContentVideoPlayerFragment? = null
        private set

    /** Plays [header]'s video in place of any playing one. */
    fun play(header: VideoHeader) {
        stop()
        playing = header
        Timber.tag("VideoFragment").d("Playing video ${header.coid}: ${header.video.url}")
        val host = requireContext() as Activity
        host.findViewById<View>(R.id.videoPlayer).visibility = View.VISIBLE
        player = get<VideoPlayerFragmentProvider>().contentVideoPlayerFragment().apply {
            attach(host)
            play(header.video)
        }
    }

    /** Stops the video played last, with its player's coroutines. */
    fun stop() {
        player?.run {
            releasePlayerState()
            cancel()
        }
    }
}
