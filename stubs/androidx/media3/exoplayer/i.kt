// Stand-in for media3's ExoPlayer implementation as the bundled, renamed copy names it (media3-exoplayer is an AAR, not served here).
package androidx.media3.exoplayer

import androidx.media3.common.MediaMetadata

/** The player (the renamed copy's i); [b] is its internal player state. */
class i(@JvmField val b: State) {
    /** The player's state; [V] is the metadata of what it plays now. */
    class State(@JvmField var V: MediaMetadata)
}
