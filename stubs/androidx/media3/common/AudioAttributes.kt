// Stand-in for media3's AudioAttributes (media3-common is an AAR, not served here).
package androidx.media3.common

/** Attributes of the audio being played (usage, content type). */
class AudioAttributes
