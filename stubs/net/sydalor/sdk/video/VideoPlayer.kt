// Stand-in for the Nativo SDK's video player (closed, not served here).
package net.sydalor.sdk.video

/** Plays a Nativo video; a click on it pauses or resumes the playback. */
class VideoPlayer {
    var isPlaying = false

    fun togglePlayback() {
        isPlaying = !isPlaying
    }
}
