package com.torneren.android.app.data.local

import android.util.LruCache

/** In-memory cache of API content: entries older than [maxAgeMillis] are stale. */
class ContentCache(
    private val maxAgeMillis: Long,
    private val cache: LruCache<String, Any>,
)
