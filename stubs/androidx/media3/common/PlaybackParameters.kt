// Stand-in for media3's PlaybackParameters (media3-common is an AAR, not served here).
package androidx.media3.common

class PlaybackParameters
