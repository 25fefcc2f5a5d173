// Stand-in for media3's DrmSessionEventListener (media3-exoplayer is an AAR, not served here).
package androidx.media3.exoplayer.drm

import androidx.media3.exoplayer.source.MediaSource

/** Told of the events of DRM sessions. */
interface DrmSessionEventListener {
    fun onDrmSessionManagerError(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, error: Exception)

    /** Dispatches the events of the period [mediaPeriodId] of window [windowIndex]. */
    class EventDispatcher(@JvmField val windowIndex: Int, @JvmField val mediaPeriodId: MediaSource.MediaPeriodId?)
}
