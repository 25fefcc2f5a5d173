// Stand-in for Fresco's WriterCallback (Fresco is an AAR, not served here).
package com.facebook.cache.common

import java.io.IOException
import java.io.OutputStream

/** Writes one cache entry's data to the stream the disk cache opened for it. */
fun interface WriterCallback {
    @Throws(IOException::class)
    fun write(os: OutputStream)
}
