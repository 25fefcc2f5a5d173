package net.sydalor.android.decoder

import androidx.media3.decoder.DecoderOutputBuffer
import java.nio.ByteBuffer

/** A decoder output buffer holding its output in [data]. */
class OutputBuffer : DecoderOutputBuffer() {
    var data: ByteBuffer? = null
}
