// Stand-in for Media3's Metadata (media3-common is an AAR, not served here).
package androidx.media3.common

/** Timed metadata found in a media stream. */
class Metadata
