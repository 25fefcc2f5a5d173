// Stand-in for Fresco's EncodedImage (Fresco is an AAR, not served here).
package com.facebook.imagepipeline.image

import com.facebook.common.memory.PooledByteBuffer
import com.facebook.imageformat.DefaultImageFormats
import com.facebook.imageformat.ImageFormat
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

    /** The format its first bytes show (JPEG starts FF D8 FF). */
    val imageFormat: ImageFormat
        get() {
            val head = ByteArray(3)
            val read = inputStream?.use { it.read(head) } ?: -1
            val jpeg = read == 3 && head[0] == 0xFF.toByte() && head[1] == 0xD8.toByte() && head[2] == 0xFF.toByte()
            return if (jpeg) DefaultImageFormats.JPEG else ImageFormat.UNKNOWN
        }

    /** Gives up this image's reference to its buffer. */
    override fun close() {
        val reference = synchronized(this) { buffer.also { buffer = null } }
        CloseableReference.closeSafely(reference)
    }

    companion object {
        /** Whether [encodedImage] still has its bytes. */
        @JvmStatic
        fun isValid(encodedImage: EncodedImage?): Boolean = encodedImage != null && encodedImage.size >= 0
    }
}
