// Stand-in for Media3's MediaSource (media3-exoplayer is an AAR, not served here).
package androidx.media3.exoplayer.source

/** Media a player can load: the stream at [uri], with the ads of [adTagUri] played before it when set. */
open class MediaSource(val uri: String, val adTagUri: String?) {
    /** Names a period of the media, by [periodUid], and for an ad its group and index in the group (else -1). */
    class MediaPeriodId @JvmOverloads constructor(
        @JvmField val periodUid: Any,
        @JvmField val adGroupIndex: Int = -1,
        @JvmField val adIndexInAdGroup: Int = -1,
    )
}
