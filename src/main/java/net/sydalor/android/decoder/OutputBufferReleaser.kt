package net.sydalor.android.decoder

import java.util.ArrayDeque

/** Takes output buffers back once used, cleared, for the decoder to write again. */
class OutputBufferReleaser {
    val available = ArrayDeque<OutputBuffer>()

    fun releaseOutputBuffer(outputBuffer: OutputBuffer) {
        outputBuffer.data?.clear()
        outputBuffer.timeUs = 0
        synchronized(available) { available.add(outputBuffer) }
    }
}
