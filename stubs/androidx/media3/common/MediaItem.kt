// Stand-in for media3's MediaItem (media3-common is an AAR, not served here).
package androidx.media3.common

/** A piece of media to play. */
class MediaItem
