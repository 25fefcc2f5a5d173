// Stand-in for media3's MediaSourceEventListener and MediaLoadData (media3-exoplayer is an AAR, not served here).
package androidx.media3.exoplayer.source

/** Events of a media source; every callback does nothing unless overridden. */
interface MediaSourceEventListener {
    fun onDownstreamFormatChanged(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, mediaLoadData: MediaLoadData) {}

    /** Sends the events of the period [mediaPeriodId] of window [windowIndex] to the listeners. */
    class EventDispatcher(@JvmField val windowIndex: Int, @JvmField val mediaPeriodId: MediaSource.MediaPeriodId?)
}

/** What a load of a media source brought in. */
class MediaLoadData
