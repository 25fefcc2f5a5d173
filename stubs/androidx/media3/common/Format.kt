// Stand-in for media3's Format (media3-common is an AAR, not served here).
package androidx.media3.common

/** The format of a media track. */
class Format
