// Stand-in for Fresco's FileCache (Fresco is an AAR, not served here).
package com.facebook.cache.disk

import com.facebook.binaryresource.BinaryResource
import com.facebook.cache.common.CacheKey

/** The disk cache under a BufferedDiskCache. */
interface FileCache {
    /** The stored entry of [key], or null when there is none. */
    fun getResource(key: CacheKey): BinaryResource?

    /** Whether an entry of [key] is stored. */
    fun hasKey(key: CacheKey): Boolean

    /** Deletes the entry of [key], if any. */
    fun remove(key: CacheKey)

    /** Marks the entry of [key] as used now; true when one is stored. */
    fun probe(key: CacheKey): Boolean

    /** Deletes every entry. */
    fun clearAll()
}
