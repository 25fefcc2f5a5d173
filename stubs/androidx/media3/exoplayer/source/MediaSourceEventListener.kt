// Stand-in for media3's MediaSourceEventListener (media3-exoplayer is an AAR, not served here).
package androidx.media3.exoplayer.source

/** Told of the loads of a media source. */
interface MediaSourceEventListener
