package com.torneren.android.app.videoplayer

/** Told of what the video player finds in the stream. */
fun interface ExoplayerCallback {
    /** A user-defined text (an ID3 TXXX frame) arrived in the stream. */
    fun onUserTextReceived(text: String)
}
