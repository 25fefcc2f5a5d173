// Stand-in for media3's SeekMap (media3-extractor is an AAR, not served here).
package androidx.media3.extractor

/** Maps seek positions in a stream; [durationUs] is the stream's length. */
interface SeekMap {
    fun getDurationUs(): Long
}
