// Stand-in for Fresco's ImageCacheStatsTracker (Fresco is an AAR, not served here).
package com.facebook.imagepipeline.cache

import com.facebook.cache.common.CacheKey

/** Told of the image caches' hits and misses. */
interface ImageCacheStatsTracker {
    fun onStagingAreaHit(key: CacheKey)

    fun onStagingAreaMiss(key: CacheKey)
}
