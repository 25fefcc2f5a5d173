// Stand-in for media3's AdsMediaSource ad prepare listener (obfuscated name; an AAR, not served here).
package androidx.media3.exoplayer.source.ads

/** Told when the ad periods of [b] are prepared. */
class a_2(@JvmField val b: AdsMediaSource)
