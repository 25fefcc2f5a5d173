// Stand-in for media3's OverlaySettings (media3-common is an AAR, not served here).
package androidx.media3.common

/** How an overlay or a compositor input is placed on the output frame. */
interface OverlaySettings
