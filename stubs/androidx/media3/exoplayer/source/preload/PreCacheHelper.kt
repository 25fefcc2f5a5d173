// Stand-in for media3's PreCacheHelper (media3-exoplayer is an AAR, not served here).
package androidx.media3.exoplayer.source.preload

/** Caches the start of media ahead of play, telling its listener [d]. */
class PreCacheHelper(@JvmField var d: Listener?) {
    interface Listener {
        fun onPrepared()
    }
}
