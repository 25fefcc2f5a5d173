// Stand-in for Fresco's StagingArea (Fresco is an AAR, not served here).
package com.facebook.imagepipeline.cache

import com.facebook.cache.common.CacheKey
import com.facebook.imagepipeline.image.EncodedImage

/** The images being written to the disk cache, by key, so that reads find them before the write ends. */
class StagingArea {
    private val images = HashMap<CacheKey, EncodedImage>()

    @Synchronized
    fun put(key: CacheKey, image: EncodedImage) {
        images[key] = image
    }

    @Synchronized
    operator fun get(key: CacheKey): EncodedImage? = images[key]

    /** Drops every image. */
    @Synchronized
    fun clearAll() = images.clear()

    /** Drops the image of [key], if any; true when one was held. */
    @Synchronized
    fun remove(key: CacheKey?): Boolean = images.remove(key) != null
}
