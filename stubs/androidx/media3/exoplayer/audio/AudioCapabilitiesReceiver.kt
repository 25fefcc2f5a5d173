// Stand-in for media3's AudioCapabilitiesReceiver (media3-exoplayer is an AAR, not served here).
package androidx.media3.exoplayer.audio

import android.media.AudioDeviceInfo

class AudioCapabilitiesReceiver {
    private var routedDevice: AudioDeviceInfo? = null

    /** The device that audio is routed to, once told. */
    fun getRoutedDevice(): AudioDeviceInfo? = routedDevice

    /** Keeps the device that audio is now routed to. */
    fun setRoutedDevice(routedDevice: AudioDeviceInfo) {
        this.routedDevice = routedDevice
    }
}
