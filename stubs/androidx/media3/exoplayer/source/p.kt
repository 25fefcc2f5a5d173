// Stand-in for media3's ProgressiveMediaPeriod (obfuscated name; media3-exoplayer is an AAR, not served here).
package androidx.media3.exoplayer.source

import androidx.media3.extractor.SeekMap

/** A period of progressive media, which takes its seek map and duration from the extractor. */
class p {
    @JvmField
    var seekMap: SeekMap? = null

    @JvmField
    var durationUs: Long = Long.MIN_VALUE + 1

    /** Keeps the extractor's [seekMap] and the duration it gives. */
    fun i(seekMap: SeekMap) {
        this.seekMap = seekMap
        durationUs = seekMap.getDurationUs()
    }
}
