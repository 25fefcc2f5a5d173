// Stand-in for media3's CuesWithTiming (media3-extractor is an AAR, not served here).
package androidx.media3.extractor.text

import androidx.media3.common.C
import androidx.media3.common.text.Cue

/** [cues] shown from [startTimeUs] for [durationUs] (unset when they last until the next ones). */
class CuesWithTiming(@JvmField val cues: List<Cue>, @JvmField val startTimeUs: Long, @JvmField val durationUs: Long) {
    @JvmField
    val endTimeUs: Long = if (startTimeUs == C.TIME_UNSET || durationUs == C.TIME_UNSET) C.TIME_UNSET else startTimeUs + durationUs
}
