// Stand-in for Fresco's FileCache (Fresco is an AAR, not served here).
package com.facebook.cache.disk

import com.facebook.binaryresource.BinaryResource
import com.facebook.cache.common.CacheKey

/** The disk cache under a BufferedDiskCache. */
interface FileCache {
    /** The stored entry of [key], or null when there is none. */
    fun getResource(key: CacheKey): BinaryResource?
}
