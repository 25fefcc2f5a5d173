// Stand-in for Glide's Option (Glide is an AAR, not served here).
package com.bumptech.glide.load

import java.security.MessageDigest

class Option<T> {
    /** Writes an option's key bytes and value into a cache key's digest. */
    interface CacheKeyUpdater<T> {
        fun update(keyBytes: ByteArray, value: T, messageDigest: MessageDigest)
    }
}
