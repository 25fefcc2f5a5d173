package com.torneren.android.feature_article_details.ui

import androidx.fragment.app.Fragment
import com.torneren.android.feature_article_details.domain.model.VideoHeader
import timber.log.Timber

/** The article screen's headless video player. */
class VideoFragment : Fragment() {
    /** The video header playing, once one was started. */
    var playing: VideoHeader? = null
        private set

    /** Plays [header]'s video in place of any playing one. */
    fun play(header: VideoHeader) {
        playing = header
        Timber.tag("VideoFragment").d("Playing video ${header.coid}: ${header.video.url}")
    }
}
