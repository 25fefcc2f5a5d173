// Stand-in for media3's AudioRendererEventListener (media3-exoplayer is an AAR, not served here).
package androidx.media3.exoplayer.audio

import androidx.media3.common.Format
import androidx.media3.exoplayer.DecoderReuseEvaluation

/** Told of an audio renderer's events. */
interface AudioRendererEventListener {
    fun onAudioInputFormatChanged(format: Format, decoderReuseEvaluation: DecoderReuseEvaluation?)

    /** Passes a renderer's events on to its listener [b], if any. */
    class EventDispatcher(@JvmField val b: AudioRendererEventListener?)
}
