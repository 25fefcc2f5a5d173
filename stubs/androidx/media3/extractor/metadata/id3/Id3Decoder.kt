// Stand-in for media3's Id3Decoder (media3-extractor is an AAR, not served here); a plain decoder.
package androidx.media3.extractor.metadata.id3

class Id3Decoder {
    /** Tells which ID3 frames to decode, by the tag's major version and the frame id's characters. */
    fun interface FramePredicate {
        fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean
    }
}
