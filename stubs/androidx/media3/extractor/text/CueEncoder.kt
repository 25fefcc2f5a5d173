// Stand-in for media3's CueEncoder (media3-extractor is an AAR, not served here).
package androidx.media3.extractor.text

import android.os.Bundle
import android.os.Parcel
import androidx.media3.common.text.Cue

/** Writes cues and their duration as bytes that a sample carries. */
class CueEncoder {
    fun encode(cues: List<Cue>, durationUs: Long): ByteArray {
        val bundle = Bundle().apply {
            putInt("c", cues.size)
            putLong("d", durationUs)
        }
        val parcel = Parcel.obtain()
        try {
            parcel.writeBundle(bundle)
            return parcel.marshall()
        } finally {
            parcel.recycle()
        }
    }
}
