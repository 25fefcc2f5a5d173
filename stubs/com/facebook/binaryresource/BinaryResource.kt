// Stand-in for Fresco's BinaryResource (Fresco is an AAR, not served here).
package com.facebook.binaryresource

import java.io.IOException

/** One stored entry of a disk cache. */
interface BinaryResource {
    /** All of the entry's bytes. */
    @Throws(IOException::class)
    fun read(): ByteArray
}
