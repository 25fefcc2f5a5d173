// Stand-in for Fresco's PooledByteStreams (Fresco is an AAR, not served here).
package com.facebook.common.memory

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/** Copies streams through a buffer of [bufferSize] bytes. */
class PooledByteStreams(private val bufferSize: Int = 16 * 1024) {
    /** Copies [from] to its end into [to]; returns the number of bytes copied. */
    @Throws(IOException::class)
    fun copy(from: InputStream, to: OutputStream): Long = from.copyTo(to, bufferSize)
}
