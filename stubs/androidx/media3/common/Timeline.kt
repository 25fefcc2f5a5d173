// Stand-in for media3's Timeline (media3-common is an AAR, not served here).
package androidx.media3.common

/** The structure of the media being played: its windows and periods. */
abstract class Timeline
