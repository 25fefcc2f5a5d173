// Stand-in for media3's DefaultAudioSink (media3-exoplayer is an AAR, not served here); a plain sink.
package androidx.media3.exoplayer.audio

class DefaultAudioSink {
    companion object {
        /** Guards [q0]. */
        @JvmField
        val o0 = Any()

        /** Number of audio track releases still running. */
        @JvmField
        var q0 = 0
    }
}
