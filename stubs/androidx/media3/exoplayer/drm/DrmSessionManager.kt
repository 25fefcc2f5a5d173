// Stand-in for media3's DrmSessionManager (media3-exoplayer is an AAR, not served here).
package androidx.media3.exoplayer.drm

interface DrmSessionManager {
    /** A session held ahead of use; released when the player no longer needs it. */
    fun interface DrmSessionReference {
        fun release()
    }
}
