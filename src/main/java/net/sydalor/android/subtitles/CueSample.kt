package net.sydalor.android.subtitles

/** Encoded cues ([data]) that start at [startTimeUs]. */
class CueSample(val startTimeUs: Long, val data: ByteArray)
