// Stand-in for Media3's MediaSource (media3-exoplayer is an AAR, not served here).
package androidx.media3.exoplayer.source

/** Media a player can load: the stream at [uri], with the ads of [adTagUri] played before it when set. */
open class MediaSource(val uri: String, val adTagUri: String?) {
    /** Names a period of the media, by [periodUid]. */
    class MediaPeriodId(@JvmField val periodUid: Any)
}
