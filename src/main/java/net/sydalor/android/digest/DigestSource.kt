package net.sydalor.android.digest

import java.io.IOException
import java.security.MessageDigest

/** A range of bytes that can be fed to message digests. */
interface DigestSource {
    /** The length of the range. */
    fun getNextCheckMs(): Long

    /** Feeds [length] bytes from [offset] within the range to each of [digests]. */
    @Throws(IOException::class)
    fun updateDigests(digests: Array<MessageDigest>, offset: Long, length: Int)
}
