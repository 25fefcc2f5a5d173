// Stand-in for media3's ExtractorInput (media3-extractor is an AAR, not served here).
package androidx.media3.extractor

import java.io.IOException

/** Input read by extractors: a read position, and a peek position at or after it. */
interface ExtractorInput {
    fun getPosition(): Long

    fun getPeekPosition(): Long

    /** The length of the input, or -1 when unknown. */
    fun getLength(): Long

    /** Peeks up to [length] bytes into [target]; returns how many, or -1 at the end of input. */
    @Throws(IOException::class)
    fun peek(target: ByteArray, offset: Int, length: Int): Int

    @Throws(IOException::class)
    fun advancePeekPosition(length: Int)

    /** Moves the peek position back to the read position. */
    fun resetPeekPosition()
}
