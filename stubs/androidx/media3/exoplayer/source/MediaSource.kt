// Stand-in for media3's MediaSource (media3-exoplayer is an AAR, not served here).
package androidx.media3.exoplayer.source

/** A source of media. */
interface MediaSource {
    /** Names a period of the media, by [periodUid]. */
    class MediaPeriodId(@JvmField val periodUid: Any)
}
