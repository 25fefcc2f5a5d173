// Stand-in for media3's MediaSource (media3-exoplayer is an AAR, not served here).
package androidx.media3.exoplayer.source

/** A source of media. */
interface MediaSource {
    /** Names a period of the media, by [periodUid], and for an ad its group and index in the group (else -1). */
    class MediaPeriodId @JvmOverloads constructor(
        @JvmField val periodUid: Any,
        @JvmField val adGroupIndex: Int = -1,
        @JvmField val adIndexInAdGroup: Int = -1,
    )
}
