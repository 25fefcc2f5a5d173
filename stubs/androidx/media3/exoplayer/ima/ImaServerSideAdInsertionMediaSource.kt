// Stand-in for media3's ImaServerSideAdInsertionMediaSource (media3-exoplayer-ima is an AAR, not served here).
package androidx.media3.exoplayer.ima

import androidx.media3.common.MediaItem

class ImaServerSideAdInsertionMediaSource {
    /** Told when the stream of a media item gets a new id. */
    fun interface StreamEventListener {
        fun onStreamIdChanged(mediaItem: MediaItem, streamId: String)
    }
}
