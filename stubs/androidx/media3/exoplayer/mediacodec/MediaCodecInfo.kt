// Stand-in for media3's MediaCodecInfo (media3-exoplayer is an AAR, not served here).
package androidx.media3.exoplayer.mediacodec

/** A decoder: its [name], whether it runs only in software, and whether it is a vendor's (not Android's) codec. */
class MediaCodecInfo(
    @JvmField val name: String,
    @JvmField val softwareOnly: Boolean,
    @JvmField val vendor: Boolean,
)
