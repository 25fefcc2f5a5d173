// Stand-in for media3's BinarySearchSeeker (media3-extractor is an AAR, not served here).
package androidx.media3.extractor

open class BinarySearchSeeker(
    @JvmField val seekTimestampConverter: SeekTimestampConverter,
    @JvmField val timestampSeeker: TimestampSeeker,
    @JvmField val durationUs: Long,
    @JvmField val floorTimePosition: Long,
    @JvmField val ceilingTimePosition: Long,
    @JvmField val floorBytePosition: Long,
    @JvmField val ceilingBytePosition: Long,
    @JvmField val approxBytesPerFrame: Long,
    @JvmField val minimumSearchRange: Int
) {
    interface SeekTimestampConverter

    interface TimestampSeeker
}
