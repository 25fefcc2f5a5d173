// Stand-in for media3's LoudnessCodecController (media3-exoplayer is an AAR, not served here).
package androidx.media3.exoplayer.mediacodec

class LoudnessCodecController {
    /** Adjusts the loudness parameters before they are applied to a codec. */
    fun interface LoudnessParameterUpdateListener {
        fun onLoudnessParameterUpdate(parameters: android.os.Bundle): android.os.Bundle
    }
}
