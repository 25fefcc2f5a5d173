// Stand-in for Fresco's EncodedImage (Fresco is an AAR, not served here).
package com.facebook.imagepipeline.image

import com.facebook.common.memory.PooledByteBuffer
import com.facebook.common.references.CloseableReference
import java.io.ByteArrayInputStream
import java.io.Closeable
import java.io.InputStream

/**
 * An image's encoded bytes, given as an array or as a reference to a pooled buffer; [inputStream]
 * reads them afresh, or is null when there are none (or the image is closed).
 */
class EncodedImage private constructor(
    private val bytes: ByteArray?,
    private var buffer: CloseableReference<PooledByteBuffer>?,
) : Closeable {
    constructor(bytes: ByteArray?) : this(bytes, null)

    /** Shares [buffer]: the image keeps its own reference, so closing [buffer] leaves the bytes open. */
    constructor(buffer: CloseableReference<PooledByteBuffer>) : this(null, buffer.clone())

    val inputStream: InputStream?
        get() {
            bytes?.let { return ByteArrayInputStream(it) }
            val reference = synchronized(this) { buffer?.takeIf { it.isValid }?.clone() } ?: return null
            return reference.use { ref ->
                val pooled = ref.get()
                val copy = ByteArray(pooled.size())
                pooled.read(0, copy, 0, copy.size)
                ByteArrayInputStream(copy)
            }
        }

    /** Number of encoded bytes, or -1 when there are none (or the image is closed). */
    val size: Int
        get() = bytes?.size ?: synchronized(this) { buffer?.takeIf { it.isValid }?.get()?.size() } ?: -1

    /** Gives up this image's reference to its buffer. */
    override fun close() {
        val reference = synchronized(this) { buffer.also { buffer = null } }
        CloseableReference.closeSafely(reference)
    }
}
