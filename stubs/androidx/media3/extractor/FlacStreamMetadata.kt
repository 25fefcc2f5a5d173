// Stand-in for media3's FlacStreamMetadata (media3-extractor is an AAR, not served here).
package androidx.media3.extractor

/** What a FLAC stream's STREAMINFO block says: block and frame sizes, and the number of samples. */
class FlacStreamMetadata(
    @JvmField val maxBlockSizeSamples: Int,
    @JvmField val minFrameSize: Int,
    @JvmField val totalSamples: Long,
)
