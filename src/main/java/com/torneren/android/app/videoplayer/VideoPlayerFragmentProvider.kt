package com.torneren.android.app.videoplayer

/** Provides the video player fragments. */
interface VideoPlayerFragmentProvider
