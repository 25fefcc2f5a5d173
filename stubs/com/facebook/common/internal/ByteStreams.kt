// Stand-in for Fresco's ByteStreams (Fresco is an AAR, not served here).
package com.facebook.common.internal

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object ByteStreams {
    /** Copies [from] to its end into [to], leaving both open; returns the number of bytes copied. */
    @JvmStatic
    @Throws(IOException::class)
    fun copy(from: InputStream, to: OutputStream): Long = from.copyTo(to)
}
