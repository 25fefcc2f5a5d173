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

    /** Finds where a target timestamp lies relative to the input's current position. */
    interface TimestampSeeker {
        @Throws(java.io.IOException::class)
        fun searchForTimestamp(input: ExtractorInput, targetTimestamp: Long): TimestampSearchResult
    }

    /**
     * A search step's outcome: the target was found at [bytePositionToUpdate], or the position
     * over- or underestimates it, with the timestamp and position to narrow the range to.
     */
    class TimestampSearchResult private constructor(
        @JvmField val type: Int,
        @JvmField val timestampToUpdate: Long,
        @JvmField val bytePositionToUpdate: Long,
    ) {
        companion object {
            const val TYPE_TARGET_TIMESTAMP_FOUND = 0
            const val TYPE_POSITION_OVERESTIMATED = -1
            const val TYPE_POSITION_UNDERESTIMATED = -2

            @JvmStatic
            fun overestimatedResult(newCeilingTimestamp: Long, newCeilingBytePosition: Long) =
                TimestampSearchResult(TYPE_POSITION_OVERESTIMATED, newCeilingTimestamp, newCeilingBytePosition)

            @JvmStatic
            fun underestimatedResult(newFloorTimestamp: Long, newCeilingBytePosition: Long) =
                TimestampSearchResult(TYPE_POSITION_UNDERESTIMATED, newFloorTimestamp, newCeilingBytePosition)

            @JvmStatic
            fun targetFoundResult(resultBytePosition: Long) =
                TimestampSearchResult(TYPE_TARGET_TIMESTAMP_FOUND, Long.MIN_VALUE + 1, resultBytePosition)
        }
    }
}
