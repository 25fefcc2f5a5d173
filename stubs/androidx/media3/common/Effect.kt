// Stand-in for media3's Effect (media3 is served only as AARs).
package androidx.media3.common

/** A video or audio effect applied while processing media. */
interface Effect
