// Stand-in for media3's DecoderOutputBuffer (media3-decoder is an AAR, not served here).
package androidx.media3.decoder

/** A buffer that a decoder writes its output to, for the sample at [timeUs]. */
abstract class DecoderOutputBuffer {
    @JvmField
    var timeUs: Long = 0

    /** Takes buffers back once their output is used. */
    interface Owner<S : DecoderOutputBuffer> {
        fun releaseOutputBuffer(outputBuffer: S)
    }
}
