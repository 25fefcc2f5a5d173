// Stand-in for media3's MediaChunkIterator (media3-exoplayer is an AAR, not served here).
package androidx.media3.exoplayer.source.chunk

import androidx.media3.datasource.DataSpec

/** Iterates over the media chunks of a stream; the accessors read the current chunk. */
interface MediaChunkIterator {
    fun isEnded(): Boolean

    fun next(): Boolean

    fun getDataSpec(): DataSpec

    fun getChunkStartTimeUs(): Long

    fun getChunkEndTimeUs(): Long

    fun reset()
}
