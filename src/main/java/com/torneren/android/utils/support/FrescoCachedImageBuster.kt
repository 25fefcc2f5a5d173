package com.torneren.android.utils.support

import com.facebook.drawee.backends.pipeline.Fresco
import com.torneren.android.app.support.IResourceCleaner

/**
 * Cache buster for dynamic images shown through Fresco: drops the copies that Fresco's image
 * pipeline keeps, so the images are loaded again instead of being served from its caches.
 */
class FrescoCachedImageBuster : IResourceCleaner {

    /** Evicts every image cached so far from Fresco's memory and disk caches. */
    fun bust() {
        Fresco.getImagePipeline().clearCaches()
    }
}
