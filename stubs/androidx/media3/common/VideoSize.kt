// Stand-in for media3's VideoSize (media3-common is an AAR, not served here).
package androidx.media3.common

/** Size of the video in pixels, and the width-to-height ratio of one pixel. */
class VideoSize(val width: Int, val height: Int, val pixelWidthHeightRatio: Float)
