// Stand-in for Media3's constants class C (media3-common is an AAR, not served here).
package androidx.media3.common

/** Media3's shared constants. */
object C {
    /** A time or duration that is not set. */
    const val TIME_UNSET: Long = Long.MIN_VALUE + 1

    /** Track types. */
    const val TRACK_TYPE_AUDIO = 1
    const val TRACK_TYPE_TEXT = 3

    /** A track selection flag: the track is forced (e.g. subtitles of foreign-language speech). */
    const val SELECTION_FLAG_FORCED = 2
}
