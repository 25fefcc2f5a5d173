// Stand-in for Fresco's ImagePipeline (the Fresco AAR is not served here).
package com.facebook.imagepipeline.core

/**
 * Fresco's image pipeline and its caches. Nothing is fetched or decoded here, so the memory and
 * disk caches hold nothing; each clearing of them is counted so that a run can read it back.
 */
class ImagePipeline internal constructor() {
    @Volatile
    var cacheClears: Int = 0
        private set

    /** Drops every image from the memory caches and the disk caches. */
    @Synchronized
    fun clearCaches() {
        cacheClears++
    }
}
