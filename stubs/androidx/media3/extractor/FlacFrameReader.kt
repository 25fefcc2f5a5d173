// Stand-in for media3's FlacFrameReader (media3-extractor is an AAR, not served here).
package androidx.media3.extractor

/** Reads FLAC frame headers. */
object FlacFrameReader {
    private const val MAX_FRAME_HEADER_SIZE = 16

    /** Holds the number of the first sample of the frame last read. */
    class SampleNumberHolder {
        @JvmField
        var sampleNumber: Long = 0
    }

    /**
     * Whether a valid frame header starting with [frameStartMarker] is at the peek position; if so
     * its first sample's number goes into [sampleNumberHolder]. The peek position is left unchanged.
     */
    @JvmStatic
    fun checkFrameHeaderFromPeek(
        input: ExtractorInput,
        flacStreamMetadata: FlacStreamMetadata,
        frameStartMarker: Int,
        sampleNumberHolder: SampleNumberHolder,
    ): Boolean {
        val originalPeekPosition = input.getPeekPosition()
        val header = ByteArray(MAX_FRAME_HEADER_SIZE)
        var peeked = 0
        while (peeked < header.size) {
            val count = input.peek(header, peeked, header.size - peeked)
            if (count == -1) break
            peeked += count
        }
        input.resetPeekPosition()
        input.advancePeekPosition((originalPeekPosition - input.getPosition()).toInt())
        return checkAndReadFrameHeader(header, peeked, flacStreamMetadata, frameStartMarker, sampleNumberHolder)
    }

    private fun checkAndReadFrameHeader(
        data: ByteArray,
        limit: Int,
        metadata: FlacStreamMetadata,
        frameStartMarker: Int,
        holder: SampleNumberHolder,
    ): Boolean {
        fun u(i: Int) = if (i < limit) data[i].toInt() and 0xFF else -1
        if (limit < 6 || (u(0) shl 8 or u(1)) != frameStartMarker) return false
        val blockSizeKey = u(2) shr 4
        val sampleRateKey = u(2) and 0xF
        val bitsPerSampleKey = (u(3) shr 1) and 7
        // Reserved values: block size 0, sample rate 15, channels 11-15, sample size 3 and the last bit.
        if (blockSizeKey == 0 || sampleRateKey == 15 || (u(3) shr 4) > 10 || bitsPerSampleKey == 3 || (u(3) and 1) != 0) {
            return false
        }
        // The frame (fixed block size) or sample (variable block size) number, coded as in UTF-8.
        val first = u(4)
        val extra = when {
            first and 0x80 == 0 -> 0
            first and 0xE0 == 0xC0 -> 1
            first and 0xF0 == 0xE0 -> 2
            first and 0xF8 == 0xF0 -> 3
            first and 0xFC == 0xF8 -> 4
            first and 0xFE == 0xFC -> 5
            first == 0xFE -> 6
            else -> return false
        }
        var number = (first and (if (extra == 0) 0x7F else 0xFF shr (extra + 2))).toLong()
        for (k in 1..extra) {
            val b = u(4 + k)
            if (b and 0xC0 != 0x80) return false
            number = (number shl 6) or (b and 0x3F).toLong()
        }
        var position = 5 + extra
        position += when (blockSizeKey) { 6 -> 1; 7 -> 2; else -> 0 }
        position += when (sampleRateKey) { 12 -> 1; 13, 14 -> 2; else -> 0 }
        if (position >= limit || crc8(data, position) != u(position)) return false
        val variableBlockSize = frameStartMarker and 1 == 1
        holder.sampleNumber = if (variableBlockSize) number else number * metadata.maxBlockSizeSamples
        return true
    }

    /** CRC-8 (polynomial 0x07) of the first [length] bytes of [data]. */
    private fun crc8(data: ByteArray, length: Int): Int {
        var crc = 0
        for (i in 0 until length) {
            crc = crc xor (data[i].toInt() and 0xFF)
            repeat(8) { crc = if (crc and 0x80 != 0) ((crc shl 1) xor 0x07) and 0xFF else (crc shl 1) and 0xFF }
        }
        return crc
    }
}
