package com.torneren.android.app.videoplayer

import com.torneren.android.app.videoplayer.fragment.HTVContentVideoPlayerFragment

/** Provides the video player fragments. */
interface VideoPlayerFragmentProvider {
    /** A new player of a content's videos. */
    fun contentVideoPlayerFragment(): HTVContentVideoPlayerFragment
}
