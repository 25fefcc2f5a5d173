// Stand-in for media3's PreCacheHelper and its listener (media3-exoplayer is an AAR, not served here).
package androidx.media3.exoplayer.source.preload

import androidx.media3.common.MediaItem

/** Caches the start of the media [a] before it is played, telling its listener [d]. */
class PreCacheHelper(@JvmField val a: MediaItem, @JvmField var d: Listener?) {
    constructor(a: MediaItem) : this(a, null)

    constructor(d: Listener?) : this(MediaItem(), d)

    /** Told how the caching goes; every callback does nothing unless overridden. */
    interface Listener {
        fun onPrepared() {}

        fun onPrepared(originalMediaItem: MediaItem, updatedMediaItem: MediaItem) {}

        fun onPreCacheProgress(mediaItem: MediaItem, requestLength: Long, bytesDownloaded: Long, percentDownloaded: Float) {}
    }
}
