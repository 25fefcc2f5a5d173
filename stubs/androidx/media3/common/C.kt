// Stand-in for media3's C constants (media3-common is an AAR, not served here).
package androidx.media3.common

object C {
    /** A time or duration that is not set. */
    const val TIME_UNSET = Long.MIN_VALUE + 1
}
