package com.torneren.android.app.videoplayer.fragment

/** Video player fragment of the app's own videos and playlists. */
open class HTVCoreVideoPlayerFragment : HTVBaseVideoPlayerFragment()
