// Stand-in for Fresco's CacheKey (Fresco is an AAR, not served here).
package com.facebook.cache.common

/** The key of a cached image; [uriString] is the URI it was loaded from, as logged. */
interface CacheKey {
    val uriString: String
}
