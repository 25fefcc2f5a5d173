package com.torneren.android.utils.support

import com.torneren.android.app.support.IResourceCleaner

/**
 * Cache buster for dynamic images shown through Fresco: image URLs carry [token], so renewing it
 * makes the image pipeline treat them as new requests instead of serving its cached copies.
 */
class FrescoCachedImageBuster : IResourceCleaner {

    @Volatile
    private var token: Long = System.currentTimeMillis()

    /** Renews the token, invalidating every image cached under the previous one. */
    fun bust() {
        token = System.currentTimeMillis()
    }
}
