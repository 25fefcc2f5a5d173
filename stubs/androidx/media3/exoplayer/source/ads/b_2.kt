// Stand-in for media3's AdsMediaSource component listener (obfuscated name; an AAR, not served here).
package androidx.media3.exoplayer.source.ads

/** Takes the ad playback states for [c] until it is stopped ([b]). */
class b_2(@JvmField val c: AdsMediaSource) {
    @JvmField
    var b = false
}
