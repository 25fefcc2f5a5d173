// Stand-in for media3's Tracks (media3-common is an AAR, not served here).
package androidx.media3.common

/** The tracks of the current media and which of them are selected. */
class Tracks
