// Stand-in for media3's Size (media3-common is an AAR, not served here).
package androidx.media3.common.util

/** A width and height in pixels. */
class Size(val width: Int, val height: Int)
