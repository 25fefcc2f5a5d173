// Stand-in for media3's CacheWriter (media3-datasource is an AAR, not served here).
package androidx.media3.datasource.cache

class CacheWriter {
    /** Told of the progress of caching a request. */
    fun interface ProgressListener {
        fun onProgress(requestLength: Long, bytesCached: Long, newBytesCached: Long)
    }
}
