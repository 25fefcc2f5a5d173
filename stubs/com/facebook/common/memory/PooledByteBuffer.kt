// Stand-in for Fresco's PooledByteBuffer (Fresco is an AAR, not served here).
package com.facebook.common.memory

import java.io.Closeable

/** Bytes held in (pooled) memory; closing it gives the memory back. */
interface PooledByteBuffer : Closeable {
    fun size(): Int

    /** Copies up to [length] bytes from [offset] into [buffer] at [bufferOffset]; returns the count copied. */
    fun read(offset: Int, buffer: ByteArray, bufferOffset: Int, length: Int): Int
}
