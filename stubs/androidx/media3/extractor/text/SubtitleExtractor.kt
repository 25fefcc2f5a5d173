// Stand-in for media3's SubtitleExtractor (obfuscated members; media3-extractor is an AAR, not served here).
package androidx.media3.extractor.text

import androidx.media3.common.C
import net.sydalor.android.subtitles.CueSample

/** Turns subtitles into cue samples ([d] holds every one), writing those from the seek time [k] on to [output]. */
class SubtitleExtractor(@JvmField val b: CueEncoder) {
    @JvmField
    val d = ArrayList<CueSample>()

    @JvmField
    var k = C.TIME_UNSET

    /** The samples written out, in order. */
    val output = ArrayList<CueSample>()

    /** Writes [sample] out. */
    fun a(sample: CueSample) {
        output.add(sample)
    }
}
