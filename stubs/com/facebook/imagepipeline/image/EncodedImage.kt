// Stand-in for Fresco's EncodedImage (Fresco is an AAR, not served here).
package com.facebook.imagepipeline.image

import java.io.ByteArrayInputStream
import java.io.InputStream

/** An image's encoded bytes; [inputStream] reads them afresh, or is null when there are none. */
class EncodedImage(private val bytes: ByteArray?) {
    val inputStream: InputStream?
        get() = bytes?.let { ByteArrayInputStream(it) }
}
