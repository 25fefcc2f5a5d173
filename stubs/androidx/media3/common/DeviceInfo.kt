// Stand-in for media3's DeviceInfo (media3-common is an AAR, not served here).
package androidx.media3.common

/** The device that plays the media (local or remote) and its volume range. */
class DeviceInfo
