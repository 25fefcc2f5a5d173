package com.torneren.android.app.videoplayer.fragment

import com.torneren.android.app.videoplayer.VideoPlayerFragmentProvider

/** [VideoPlayerFragmentProvider] of the core video player fragments. */
class CoreVideoPlayerFragmentProvider : VideoPlayerFragmentProvider {
    override fun contentVideoPlayerFragment() = HTVContentVideoPlayerFragment()
}
