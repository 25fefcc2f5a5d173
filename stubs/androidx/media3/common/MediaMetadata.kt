// Stand-in for media3's MediaMetadata (media3-common is an AAR, not served here).
package androidx.media3.common

/** The metadata of a media item, such as its [title]. */
class MediaMetadata(val title: CharSequence?)
