// Stand-in for Media3's PlaybackException (media3-common is an AAR, not served here).
package androidx.media3.common

/** Raised by a player when playback fails. */
class PlaybackException : Exception()
